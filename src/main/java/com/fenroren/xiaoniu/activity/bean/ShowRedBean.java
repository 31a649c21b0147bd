/*
 * Holds one reply with a code, a message and a data object that names one home entry to badge and
 * gives the text for that badge.
 */
package com.fenroren.xiaoniu.activity.bean;

/**
 * Which home entry gets a badge (location "0".."6") and the badge text; data may be null.
 */
public class ShowRedBean {

    private String code;
    private String message;
    /**
     * May be null, so callers must check it before reading location or notice.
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
         * The entry index is a String, so callers compare it as text, for example "3", and do not
         * parse it into a number.
         */
        private String location;
        private String notice;

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }
    }
}
