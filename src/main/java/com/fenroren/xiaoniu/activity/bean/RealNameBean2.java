/*
 * Holds a reply with a code, a message and one data object that carries the user's real-name
 * status and the cause of a failed check.
 */
package com.fenroren.xiaoniu.activity.bean;

/**
 * Real-name state: status is 已实名, 未实名, 审核中, 审核失败 or 人工审核; cause says why a check failed.
 */
public class RealNameBean2 {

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
         * Plain text, so callers pick a case with equals on the exact string; any other value
         * falls through their checks.
         */
        private String status;
        /**
         * Set mainly for a failed check; it may be null for the other states.
         */
        private String cause;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCause() {
            return cause;
        }

        public void setCause(String cause) {
            this.cause = cause;
        }
    }
}
