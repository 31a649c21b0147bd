/*
 * Holds one reply with a code, a message and a list of rows for one merchant's month. Each row
 * gives a trade day, the amount, the profit and the bank-card type. Accessors only store and
 * return fields, so any grouping by day is left to the caller.
 */
package com.fenroren.xiaoniu.activity.bean;

import java.util.List;

/**
 * A merchant's trades of one month, per day and card type (ShuJyHolder5).
 */
public class ShuJyBean5 {

    private String code;
    private String message;
    /**
     * Null until set; one day can appear in several rows, one for each card type.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The day stays a String, so it is neither parsed nor checked against the month asked for.
         */
        private String tradeDay;
        /**
         * Amount and profit are doubles that read as 0 when missing; nothing here relates one to
         * the other.
         */
        private double amount;
        private double profit;
        /**
         * The card type is plain text, so callers decide what to show by comparing strings.
         */
        private String typeBankCard;

        public String getTradeDay() {
            return tradeDay;
        }

        public void setTradeDay(String tradeDay) {
            this.tradeDay = tradeDay;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public double getProfit() {
            return profit;
        }

        public void setProfit(double profit) {
            this.profit = profit;
        }

        public String getTypeBankCard() {
            return typeBankCard;
        }

        public void setTypeBankCard(String typeBankCard) {
            this.typeBankCard = typeBankCard;
        }
    }
}
