/*
 * Holder of the pay order answer: code, message and a nested DataBean with one text field,
 * orderString. Accessors store and return values unchanged, and getData is null until setData
 * runs.
 */
package com.fenroren.xiaoniu.activity.bean;

/**
 * Alipay order: data.orderString is handed to PayTask.
 */
public class AliBean {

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

        /**
         * Passed on whole as one string; no part of it is read or changed here.
         */
        private String orderString;

        public String getOrderString() {
            return orderString;
        }

        public void setOrderString(String orderString) {
            this.orderString = orderString;
        }
    }
}
