package com.fenroren.xiaoniu.activity.bean;

/**
 * The server's answer envelope; callers only use it for success, no data is read.
 */
public class BaseBean2 {

    /**
     * Only code and message are mapped; this bean has no data field.
     */
    private String code;
    private String message;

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
}
