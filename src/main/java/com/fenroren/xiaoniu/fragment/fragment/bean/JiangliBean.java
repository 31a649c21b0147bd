/*
 * Holds code, message and a list of rows, each with a name text, two int counts and a double
 * income. Counts and income are stored as given, with no check that today's count fits within the
 * total.
 */
package com.fenroren.xiaoniu.fragment.fragment.bean;

import java.util.List;

/**
 * Rewards, one row per activity.
 */
public class JiangliBean {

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

        private String huoDongName;
        /**
         * Primitive ints defaulting to 0; nothing enforces countToday <= countAll.
         */
        private int countToday;
        private int countAll;
        /**
         * A double, so an amount like 0.1 is held in binary and prints with a long tail if
         * converted to BigDecimal exactly; format it before display.
         */
        private double income;

        public String getHuoDongName() {
            return huoDongName;
        }

        public void setHuoDongName(String huoDongName) {
            this.huoDongName = huoDongName;
        }

        public int getCountToday() {
            return countToday;
        }

        public void setCountToday(int countToday) {
            this.countToday = countToday;
        }

        public int getCountAll() {
            return countAll;
        }

        public void setCountAll(int countAll) {
            this.countAll = countAll;
        }

        public double getIncome() {
            return income;
        }

        public void setIncome(double income) {
            this.income = income;
        }
    }
}
