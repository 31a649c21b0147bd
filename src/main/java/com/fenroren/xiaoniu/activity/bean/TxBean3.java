/*
 * Wraps a response whose data is one object holding a single cash-type string.
 */
package com.fenroren.xiaoniu.activity.bean;

/**
 * Where withdrawals go: cashType "Ali" or "Ysb".
 */
public class TxBean3 {

    private String code;
    private String message;
    /**
     * Null until set, so callers must check it before reading the type.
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
         * A plain String, so a value other than the two listed is stored as is;
         * "Ali".equals(cashType) returns false for null rather than throwing.
         */
        private String cashType;

        public String getCashType() {
            return cashType;
        }

        public void setCashType(String cashType) {
            this.cashType = cashType;
        }
    }
}
