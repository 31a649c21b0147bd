/*
 * Holds code, message and a list of rows, each keyed by a flag text with a float total and two int
 * counts. Values are stored as given, so countNum is not derived here from the other two.
 */
package com.fenroren.xiaoniu.activity.bean;

import java.util.List;

/**
 * Terminal counts per month; flag is the month.
 */
public class ZdNumBean {

    private String code;
    private String message;
    /**
     * Null until setData runs; nothing here replaces it with an empty list.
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
         * A float rather than an int, so whole totals come back as values like 3.0; when unset it
         * reads 0.0.
         */
        private float countNum;
        private int activateNum;
        private int noActivateNum;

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

        public int getActivateNum() {
            return activateNum;
        }

        public void setActivateNum(int activateNum) {
            this.activateNum = activateNum;
        }

        public int getNoActivateNum() {
            return noActivateNum;
        }

        public void setNoActivateNum(int noActivateNum) {
            this.noActivateNum = noActivateNum;
        }
    }
}
