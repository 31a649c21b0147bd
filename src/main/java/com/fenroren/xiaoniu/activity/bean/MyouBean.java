/*
 * Holds one reply for the ally chart: a code, a message and a list of rows, each pairing a period
 * label with a count. Each getter and setter only reads or writes its field, with no checks or
 * copying.
 */
package com.fenroren.xiaoniu.activity.bean;

import java.util.List;

/**
 * Ally counts for the chart, one bar per flag (period).
 */
public class MyouBean {

    private String code;
    private String message;
    /**
     * Stays null until set, so callers should check it before looping over the bars.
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

        private String flag;
        /**
         * Kept as a float, so a row whose count was never set reads as 0.
         */
        private float countNum;

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public float getCountNum() {
            return countNum;
        }

        public void setCountNum(float countNum) {
            this.countNum = countNum;
        }
    }
}
