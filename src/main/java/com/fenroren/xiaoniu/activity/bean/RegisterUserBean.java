/*
 * Holds one reply with a code, a message and one data object of three whole-number counts of
 * invited users, one for each stage: registered, real-named and activated.
 */
package com.fenroren.xiaoniu.activity.bean;

/**
 * Counts of invited users: registered, real-named and activated.
 */
public class RegisterUserBean {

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
         * The counts are ints, so any count the reply never sets reads as 0, not null.
         */
        private int registNum;
        /**
         * Nothing here checks that the later stages are no larger than registNum; each count is
         * stored as given.
         */
        private int realNameNum;
        private int activiteNum;

        public int getRegistNum() {
            return registNum;
        }

        public void setRegistNum(int registNum) {
            this.registNum = registNum;
        }

        public int getRealNameNum() {
            return realNameNum;
        }

        public void setRealNameNum(int realNameNum) {
            this.realNameNum = realNameNum;
        }

        public int getActiviteNum() {
            return activiteNum;
        }

        public void setActiviteNum(int activiteNum) {
            this.activiteNum = activiteNum;
        }
    }
}
