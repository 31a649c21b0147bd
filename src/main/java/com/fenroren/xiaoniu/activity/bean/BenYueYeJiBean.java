/*
 * Holder of the monthly figures answer: code, message and a nested DataBean with three double
 * money fields and two int count fields. Accessors only store and return values. Primitives read 0
 * until set, so a missing figure cannot be told apart from a real zero.
 */
package com.fenroren.xiaoniu.activity.bean;

/**
 * This month's figures: amounts are money, the new* fields are counts.
 */
public class BenYueYeJiBean {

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
         * Stored as double, so decimal sums can round: 0.1 + 0.2 gives 0.30000000000000004, so
         * values need formatting before they are shown.
         */
        private double amount;
        private double allAmount;
        private double allIncome;
        /**
         * Counts are int and so hold at most 2147483647.
         */
        private int newCompanions;
        private int newMerchants;

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public double getAllAmount() {
            return allAmount;
        }

        public void setAllAmount(double allAmount) {
            this.allAmount = allAmount;
        }

        public double getAllIncome() {
            return allIncome;
        }

        public void setAllIncome(double allIncome) {
            this.allIncome = allIncome;
        }

        public int getNewCompanions() {
            return newCompanions;
        }

        public void setNewCompanions(int newCompanions) {
            this.newCompanions = newCompanions;
        }

        public int getNewMerchants() {
            return newMerchants;
        }

        public void setNewMerchants(int newMerchants) {
            this.newMerchants = newMerchants;
        }
    }
}
