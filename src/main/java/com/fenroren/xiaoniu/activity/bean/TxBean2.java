/*
 * Wraps a response whose data is one object holding a single double.
 */
package com.fenroren.xiaoniu.activity.bean;

/**
 * The amount that can be withdrawn now.
 */
public class TxBean2 {

    private String code;
    private String message;
    /**
     * Null until set, so getData().getCashable() throws NullPointerException when no data was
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

        /**
         * Reads 0.0 when unset, the same as a real zero; as a double it may not hold cent values
         * exactly, since 0.1 is stored as the nearest binary fraction.
         */
        private double cashable;

        public double getCashable() {
            return cashable;
        }

        public void setCashable(double cashable) {
            this.cashable = cashable;
        }
    }
}
