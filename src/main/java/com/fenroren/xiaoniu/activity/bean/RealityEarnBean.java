/*
 * Holds one reply with a code, a message and one data object splitting promotion income into two
 * parts, one from registrations and one from activations.
 */
package com.fenroren.xiaoniu.activity.bean;

/**
 * Promotion income from registrations and from activations (TuiGuangListActivity).
 */
public class RealityEarnBean {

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
         * The income stays a String, so it is shown as received and needs parsing before any sum.
         */
        private String registIncome;
        /**
         * Kept apart from registIncome; nothing here adds the two into a total.
         */
        private String activiteIncome;

        public String getRegistIncome() {
            return registIncome;
        }

        public void setRegistIncome(String registIncome) {
            this.registIncome = registIncome;
        }

        public String getActiviteIncome() {
            return activiteIncome;
        }

        public void setActiviteIncome(String activiteIncome) {
            this.activiteIncome = activiteIncome;
        }
    }
}
