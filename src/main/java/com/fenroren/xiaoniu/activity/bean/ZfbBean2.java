/*
 * Holds code, message and a list of account rows, each made of two texts, name and accountName.
 * The class stores and returns them without checks.
 */
package com.fenroren.xiaoniu.activity.bean;

import java.util.List;

/**
 * The user's Alipay accounts.
 */
public class ZfbBean2 {

    private String code;
    private String message;
    /**
     * Null until set; getData returns the stored list itself, so changes made through it show up
     * in this bean.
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

        private String name;
        /**
         * Held as text with no format rule here, and null if never set.
         */
        private String accountName;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }
    }
}
