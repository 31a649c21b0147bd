/*
 * Holds the reply to a merchant search as a code, a message and a list of matches, each giving
 * only the merchant's name and phone.
 */
package com.fenroren.xiaoniu.activity.bean;

import java.util.List;

/**
 * Merchants found by name, phone or serial number (ShanghuGuanliActivity).
 */
public class ShangHuXingXiBean {

    private String code;
    private String message;
    /**
     * Null until set, and empty when the search finds nothing.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The name and phone are returned as given, with no masking or formatting here.
         */
        private String name;
        private String phone;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
