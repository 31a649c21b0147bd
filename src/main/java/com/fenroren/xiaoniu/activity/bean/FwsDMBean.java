/*
 * Holder of code, message and one nested DataBean with three int counts and one double amount.
 * Accessors only store and return values. Primitives read 0 until set, so an unset count looks the
 * same as a real zero.
 */
package com.fenroren.xiaoniu.activity.bean;

/**
 * Service-provider summary for one day or month.
 */
public class FwsDMBean {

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
         * The counts are int, capped at 2147483647, and independent of each other here; nothing
         * checks that activated merchants stay within the added ones.
         */
        private int addCompanion;
        private int addCompanionMerchant;
        private int activateCompanionMerchant;
        /**
         * Stored as double, so decimal money can round, e.g. 0.1 + 0.2 is 0.30000000000000004; it
         * needs rounding to cents before display.
         */
        private double amount;

        public int getAddCompanion() {
            return addCompanion;
        }

        public void setAddCompanion(int addCompanion) {
            this.addCompanion = addCompanion;
        }

        public int getAddCompanionMerchant() {
            return addCompanionMerchant;
        }

        public void setAddCompanionMerchant(int addCompanionMerchant) {
            this.addCompanionMerchant = addCompanionMerchant;
        }

        public int getActivateCompanionMerchant() {
            return activateCompanionMerchant;
        }

        public void setActivateCompanionMerchant(int activateCompanionMerchant) {
            this.activateCompanionMerchant = activateCompanionMerchant;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }
    }
}
