/*
 * Holds a result made of a code string, a message string and one DataBean of income, trade-amount
 * and count figures. Each accessor reads or replaces a single field with no checks or derivation.
 * A figure therefore reads 0 or 0.0 until its setter runs, and code, message and data read null.
 */
package com.fenroren.xiaoniu.activity.bean;

public class ShouYiBean {

    private String code;
    private String message;
    /**
     * A single object, not a list as in NewMyBean. It is null until setData runs, so callers
     * reaching into its figures must check for null first.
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

    /**
     * Every figure is set on its own. Nothing here derives, for example, allTradeAmount from
     * directAllAmount and companionTradeAmount, so their relation is only what the setter calls
     * provide.
     */
    public static class DataBean {

        /**
         * An unset amount reads 0.0, which looks the same as a real zero.
         */
        private double allIncome;
        private double yesterdayIncome;
        private double monthIncome;
        private double activateIncome;
        private double yesterdayTradeAmount;
        /**
         * Counts are int, unlike the amounts around them, so they hold whole numbers only and
         * divide with integer truncation: for example, 7 / 2 gives 3.
         */
        private int countCompanionsYesterday;
        private double allTradeAmount;
        private double directAllAmount;
        private double companionTradeAmount;
        private int countNewMerchantYesterday;
        /**
         * Kept separate from allIncome; the two are read and written by different accessor pairs
         * and never synced.
         */
        private double accountAllIncome;
        private double monthTradeAmount;

        public double getMonthTradeAmount() {
            return monthTradeAmount;
        }

        public void setMonthTradeAmount(double monthTradeAmount) {
            this.monthTradeAmount = monthTradeAmount;
        }

        public double getAccountAllIncome() {
            return accountAllIncome;
        }

        public void setAccountAllIncome(double accountAllIncome) {
            this.accountAllIncome = accountAllIncome;
        }


        public double getAllTradeAmount() {
            return allTradeAmount;
        }

        public void setAllTradeAmount(double allTradeAmount) {
            this.allTradeAmount = allTradeAmount;
        }

        public double getDirectAllAmount() {
            return directAllAmount;
        }

        public void setDirectAllAmount(double directAllAmount) {
            this.directAllAmount = directAllAmount;
        }

        public double getCompanionTradeAmount() {
            return companionTradeAmount;
        }

        public void setCompanionTradeAmount(double companionTradeAmount) {
            this.companionTradeAmount = companionTradeAmount;
        }

        public int getCountNewMerchantYesterday() {
            return countNewMerchantYesterday;
        }

        public void setCountNewMerchantYesterday(int countNewMerchantYesterday) {
            this.countNewMerchantYesterday = countNewMerchantYesterday;
        }

        public double getAllIncome() {
            return allIncome;
        }

        public void setAllIncome(double allIncome) {
            this.allIncome = allIncome;
        }

        public double getYesterdayIncome() {
            return yesterdayIncome;
        }

        public void setYesterdayIncome(double yesterdayIncome) {
            this.yesterdayIncome = yesterdayIncome;
        }

        public double getMonthIncome() {
            return monthIncome;
        }

        public void setMonthIncome(double monthIncome) {
            this.monthIncome = monthIncome;
        }

        public double getActivateIncome() {
            return activateIncome;
        }

        public void setActivateIncome(double activateIncome) {
            this.activateIncome = activateIncome;
        }

        public double getYesterdayTradeAmount() {
            return yesterdayTradeAmount;
        }

        public void setYesterdayTradeAmount(double yesterdayTradeAmount) {
            this.yesterdayTradeAmount = yesterdayTradeAmount;
        }

        public int getCountCompanionsYesterday() {
            return countCompanionsYesterday;
        }

        public void setCountCompanionsYesterday(int countCompanionsYesterday) {
            this.countCompanionsYesterday = countCompanionsYesterday;
        }
    }
}
