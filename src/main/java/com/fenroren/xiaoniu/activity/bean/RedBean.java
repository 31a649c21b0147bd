/*
 * Holds one reply with a code, a message and a data object carrying a single flag.
 */
package com.fenroren.xiaoniu.activity.bean;

/**
 * Whether the home message icon shows its red dot.
 */
public class RedBean {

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
         * A primitive, so when the reply never sets it the dot stays hidden (false).
         */
        private boolean showRedDot;

        public boolean isShowRedDot() {
            return showRedDot;
        }

        public void setShowRedDot(boolean showRedDot) {
            this.showRedDot = showRedDot;
        }
    }
}
