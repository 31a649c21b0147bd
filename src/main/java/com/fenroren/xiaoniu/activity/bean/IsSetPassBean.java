/*
 * Carries a server answer whose data is a single yes-or-no flag alongside the code and message.
 */
package com.fenroren.xiaoniu.activity.bean;

/**
 * data is true when the cash password is already set.
 */
public class IsSetPassBean {

    private String code;
    private String message;
    /**
     * A boolean defaults to false, so an answer lacking data reads as not set.
     */
    private boolean data;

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

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
