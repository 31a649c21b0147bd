/*
 * Carries a server answer whose data is one object of four whole-number counts.
 */
package com.fenroren.xiaoniu.activity.bean;

/**
 * Merchant counts.
 */
public class MingxiNum {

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

    /**
     * data is null when the answer has no data object, so callers reach the counts only after a
     * null check.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Four independent ints: nothing here makes total equal any sum of the others, and a count
         * left out reads 0, so a caller dividing by total must guard against zero.
         */
        private int total;
        private int isRegisterTrue;
        private int isActivatedTrue;
        private int isActivatedFalse;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getIsRegisterTrue() {
            return isRegisterTrue;
        }

        public void setIsRegisterTrue(int isRegisterTrue) {
            this.isRegisterTrue = isRegisterTrue;
        }

        /**
         * isActivatedTrue and isActivatedFalse are stored apart; a caller can't assume they add up
         * to total.
         */
        public int getIsActivatedTrue() {
            return isActivatedTrue;
        }

        public void setIsActivatedTrue(int isActivatedTrue) {
            this.isActivatedTrue = isActivatedTrue;
        }

        public int getIsActivatedFalse() {
            return isActivatedFalse;
        }

        public void setIsActivatedFalse(int isActivatedFalse) {
            this.isActivatedFalse = isActivatedFalse;
        }
    }
}
