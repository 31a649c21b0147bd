/*
 * Holds one reply with a code, a message and one data object that sums up one period: how many
 * merchants were added, how many were activated, and the trade amount.
 */
package com.fenroren.xiaoniu.activity.bean;

/**
 * Merchant summary of one day or month (ShuActivity).
 */
public class ShDMBean {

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
         * The counts are ints and the amount a double, so fields never set read as 0 rather than
         * null.
         */
        private int addMerchant;
        private int activateMerchant;
        /**
         * A double, so decimal amounts may show rounding artifacts unless the caller formats them
         * to a fixed number of places.
         */
        private double amount;

        public int getAddMerchant() {
            return addMerchant;
        }

        public void setAddMerchant(int addMerchant) {
            this.addMerchant = addMerchant;
        }

        public int getActivateMerchant() {
            return activateMerchant;
        }

        public void setActivateMerchant(int activateMerchant) {
            this.activateMerchant = activateMerchant;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }
    }
}
