/*
 * Wraps a response whose data is a trade number and a pay amount, both strings stored as given.
 */
package com.fenroren.xiaoniu.activity.bean;

/**
 * A placed order: its trade number and the amount to pay.
 */
public class XiaDanBean {

    private String code;
    private String message;
    /**
     * Null until set, so getData().getOutTradeNo() throws NullPointerException when no data was
     * stored.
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

        private String outTradeNo;
        /**
         * Amount as text: Double.parseDouble("9.90") gives 9.9, and null or non-numeric text makes
         * that call throw.
         */
        private String payAmount;

        public String getOutTradeNo() {
            return outTradeNo;
        }

        public void setOutTradeNo(String outTradeNo) {
            this.outTradeNo = outTradeNo;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }
    }
}
