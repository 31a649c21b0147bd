/*
 * Holds a response envelope of code, message and a single nested DataBean whose two amounts are
 * kept as text. No getter or setter checks or converts anything, so an unset field reads as null.
 */
package com.fenroren.xiaoniu.activity.bean;

/**
 * Freight and the amount to pay for an order being confirmed.
 */
public class YfBean2 {

    private String code;
    private String message;
    /**
     * Null until setData is called, so callers reading freightAmount or payAmount through getData
     * must handle that case.
     */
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

        private String freightAmount;
        private String payAmount;

        public String getFreightAmount() {
            return freightAmount;
        }

        public void setFreightAmount(String freightAmount) {
            this.freightAmount = freightAmount;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }
    }
}
