/*
 * Holds one response made of a string code, a message and a nested DataBean of counts and amounts.
 * Each field is read and written only through its plain getter and setter, with no validation,
 * copying or derived values. A new instance has null code, message and data, and a new DataBean
 * has every number at zero until set.
 */
package com.fenroren.xiaoniu.activity.bean;

public class VolumeBean {

    private String code;
    private String message;
    /**
     * Stays null until setData is called, so callers must check it before reading any DataBean
     * value through getData().
     */
    private DataBean data;

    /**
     * The code is a String, so comparing it with an expected value needs equals; == compares
     * references and can fail on equal text.
     */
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
     * Static nested, so it can be created without an outer VolumeBean. It holds four int counts
     * and four double amounts, each zero until set.
     */
    public static class DataBean {

        /**
         * The int counts hold no fraction, while the double amounts can, and doubles are not
         * exact: 0.1 + 0.2 gives 0.30000000000000004, so totals built from the amounts may need
         * rounding before display.
         */
        private int countCompanionsToday;
        private int countExpandMerchantActivateYesterday;
        private double incomeByDirectMerchantThisMonth;
        private int countDirectMerchantActivateYesterday;
        private int countDirectMerchantActivateAll;
        private double tradeAmountByCompanionThisMonth;
        private double tradeAmountDirectMerchantThisMonth;
        private double incomeByCompanionThisMonth;

        public double getIncomeByDirectMerchantThisMonth() {
            return incomeByDirectMerchantThisMonth;
        }

        public void setIncomeByDirectMerchantThisMonth(double incomeByDirectMerchantThisMonth) {
            this.incomeByDirectMerchantThisMonth = incomeByDirectMerchantThisMonth;
        }

        public int getCountCompanionsToday() {
            return countCompanionsToday;
        }

        public void setCountCompanionsToday(int countCompanionsToday) {
            this.countCompanionsToday = countCompanionsToday;
        }

        public int getCountExpandMerchantActivateYesterday() {
            return countExpandMerchantActivateYesterday;
        }

        public void setCountExpandMerchantActivateYesterday(int countExpandMerchantActivateYesterday) {
            this.countExpandMerchantActivateYesterday = countExpandMerchantActivateYesterday;
        }

        public int getCountDirectMerchantActivateYesterday() {
            return countDirectMerchantActivateYesterday;
        }

        public void setCountDirectMerchantActivateYesterday(int countDirectMerchantActivateYesterday) {
            this.countDirectMerchantActivateYesterday = countDirectMerchantActivateYesterday;
        }

        public int getCountDirectMerchantActivateAll() {
            return countDirectMerchantActivateAll;
        }

        public void setCountDirectMerchantActivateAll(int countDirectMerchantActivateAll) {
            this.countDirectMerchantActivateAll = countDirectMerchantActivateAll;
        }

        public double getTradeAmountByCompanionThisMonth() {
            return tradeAmountByCompanionThisMonth;
        }

        public void setTradeAmountByCompanionThisMonth(double tradeAmountByCompanionThisMonth) {
            this.tradeAmountByCompanionThisMonth = tradeAmountByCompanionThisMonth;
        }

        public double getTradeAmountDirectMerchantThisMonth() {
            return tradeAmountDirectMerchantThisMonth;
        }

        public void setTradeAmountDirectMerchantThisMonth(double tradeAmountDirectMerchantThisMonth) {
            this.tradeAmountDirectMerchantThisMonth = tradeAmountDirectMerchantThisMonth;
        }

        public double getIncomeByCompanionThisMonth() {
            return incomeByCompanionThisMonth;
        }

        public void setIncomeByCompanionThisMonth(double incomeByCompanionThisMonth) {
            this.incomeByCompanionThisMonth = incomeByCompanionThisMonth;
        }
    }
}
