/*
 * Carries a server answer as a code, a message and a list of monthly records, each record holding
 * a month label, two totals and rows of strings. It only stores and returns values: no field is
 * checked, defaulted or copied.
 */
package com.fenroren.xiaoniu.activity.bean;

import java.util.List;

/**
 * Income history by month; each list entry is [name, trade amount, income].
 */
public class HisBean {

    private String code;
    private String message;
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

        private String month;
        /**
         * Primitive totals read 0.0 when never set, so a missing total and a true zero look the
         * same.
         */
        private double amount;
        private double income;
        private List<List<String>> list;

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public double getIncome() {
            return income;
        }

        public void setIncome(double income) {
            this.income = income;
        }

        /**
         * Returns the stored list itself, so a caller that edits it changes this record; it is
         * null until set.
         */
        public List<List<String>> getList() {
            return list;
        }

        public void setList(List<List<String>> list) {
            this.list = list;
        }
    }
}
