/*
 * Holds a response with a code, a message and one nested DataBean, as plain fields with getters
 * and setters and no logic. Setters store the passed reference without copying it, and unset
 * fields stay null.
 */
package com.fenroren.xiaoniu.fragment.fragment.bean;

public class AllBean {

    private String code;
    private String message;
    /**
     * A single object rather than a list; getData returns null until setData is called.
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

    /**
     * Every field is a String, so any numeric value arrives as text and must be parsed by the
     * caller, who must also handle null and non-numeric text.
     */
    public static class DataBean {

        /**
         * Each of the seven fields stays null until its setter is called; none has a default
         * value.
         */
        private String all;
        private String activateCash;
        private String month;
        private String expandActivate;
        private String directActivate;
        private String expandFR;
        private String directFR;

        public String getAll() {
            return all;
        }

        public void setAll(String all) {
            this.all = all;
        }

        public String getActivateCash() {
            return activateCash;
        }

        public void setActivateCash(String activateCash) {
            this.activateCash = activateCash;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getExpandActivate() {
            return expandActivate;
        }

        public void setExpandActivate(String expandActivate) {
            this.expandActivate = expandActivate;
        }

        public String getDirectActivate() {
            return directActivate;
        }

        public void setDirectActivate(String directActivate) {
            this.directActivate = directActivate;
        }

        public String getExpandFR() {
            return expandFR;
        }

        public void setExpandFR(String expandFR) {
            this.expandFR = expandFR;
        }

        public String getDirectFR() {
            return directFR;
        }

        public void setDirectFR(String directFR) {
            this.directFR = directFR;
        }

    }
}
