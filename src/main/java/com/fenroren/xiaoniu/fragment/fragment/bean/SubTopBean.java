/*
 * Holds code, message and one DataBean of three texts for the yesterday, month and all-time
 * figures. The values stay strings, so any number shown has to be parsed by the caller.
 */
package com.fenroren.xiaoniu.fragment.fragment.bean;

/**
 * Yesterday, this month and all-time figures above the income and activation lists.
 */
public class SubTopBean {

    private String code;
    private String message;
    /**
     * A single object, not a list; null until set.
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

    public static class DataBean {

        /**
         * Kept as text, so their format is whatever was stored, with no rounding or checks here.
         */
        private String yesterday;
        private String month;
        private String all;

        public String getYesterday() {
            return yesterday;
        }

        public void setYesterday(String yesterday) {
            this.yesterday = yesterday;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getAll() {
            return all;
        }

        public void setAll(String all) {
            this.all = all;
        }
    }
}
