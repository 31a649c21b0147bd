/*
 * Plain holder of the save answer: code, message and a nested DataBean whose one field is an id
 * kept as text. Getters return the stored fields as they are, setters overwrite them without
 * checks, and getData stays null until setData is called.
 */
package com.fenroren.xiaoniu.activity.bean;

/**
 * Answer to saving or updating an address; data.id is the saved address.
 */
public class AddressBean {

    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
