/*
 * Holds one reply with a code, a message and one data object giving two balances of the account:
 * the part that can be used now and the total income earned.
 */
package com.fenroren.xiaoniu.activity.bean;

/**
 * Usable and total income of the account (ShouYiActivity).
 */
public class ShouYi5Bean {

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
         * Doubles that read as 0 when missing; nothing here checks that the usable part is no more
         * than the total.
         */
        private double accountCanUse;
        private double accountAllIncome;

        public double getAccountCanUse() {
            return accountCanUse;
        }

        public void setAccountCanUse(double accountCanUse) {
            this.accountCanUse = accountCanUse;
        }

        public double getAccountAllIncome() {
            return accountAllIncome;
        }

        public void setAccountAllIncome(double accountAllIncome) {
            this.accountAllIncome = accountAllIncome;
        }
    }
}
