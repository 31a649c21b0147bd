/*
 * Wraps one response whose data is a single object holding a boolean and an int; the accessors
 * simply read and write them.
 */
package com.fenroren.xiaoniu.activity.bean;

/**
 * Smart-POS state of the user: supV1 hides the steps, currentS is the step reached (0..5).
 */
public class SmartV1Bean {

    private String code;
    private String message;
    /**
     * Null until setData runs, and getData().isSupV1() would then throw NullPointerException.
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

        private boolean supV1;
        /**
         * No range is enforced here, and an unset value reads as 0, the same as a sent 0.
         */
        private int currentS;

        public boolean isSupV1() {
            return supV1;
        }

        public void setSupV1(boolean supV1) {
            this.supV1 = supV1;
        }

        public int getCurrentS() {
            return currentS;
        }

        public void setCurrentS(int currentS) {
            this.currentS = currentS;
        }
    }
}
