/*
 * Holds one reply with a code, a message and one data object of three merchant counts for one
 * user: the total, those added directly, and those added through allies.
 */
package com.fenroren.xiaoniu.activity.bean;

/**
 * Merchant counts of one user: all, direct and through allies.
 */
public class ShuBean2 {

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
         * An int that reads as 0 when missing; the class does not compute or check it against the
         * other two counts.
         */
        private int countNum;
        private int directNum;
        /**
         * The count through allies is stored on its own; nothing here derives it from countNum.
         */
        private int companionNum;

        public int getCountNum() {
            return countNum;
        }

        public void setCountNum(int countNum) {
            this.countNum = countNum;
        }

        public int getDirectNum() {
            return directNum;
        }

        public void setDirectNum(int directNum) {
            this.directNum = directNum;
        }

        public int getCompanionNum() {
            return companionNum;
        }

        public void setCompanionNum(int companionNum) {
            this.companionNum = companionNum;
        }
    }
}
