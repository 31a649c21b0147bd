/*
 * Holds one reply with a code, a message and a list of rows, one row per month, each giving the
 * trade amount and the income for that month.
 */
package com.fenroren.xiaoniu.activity.bean;

import java.util.List;

/**
 * A merchant's trade per month; flag is the month as yyyy-MM.
 */
public class ShJyBean {

    private String code;
    private String message;
    /**
     * Null until set; the rows come in whatever order the reply gives them.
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
         * Kept as text; sorting by month only works because a yyyy-MM string sorts in date order,
         * for example 2023-09 before 2023-10.
         */
        private String flag;
        /**
         * Both values are doubles and read as 0 when missing, so a zero cannot be told apart from
         * an absent value.
         */
        private double tradeAmount;
        private double income;

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public double getTradeAmount() {
            return tradeAmount;
        }

        public void setTradeAmount(double tradeAmount) {
            this.tradeAmount = tradeAmount;
        }

        public double getIncome() {
            return income;
        }

        public void setIncome(double income) {
            this.income = income;
        }
    }
}
