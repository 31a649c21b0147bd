/*
 * Carries code, message and an int count in data; nothing here parses or validates the values.
 */
package com.fenroren.xiaoniu.activity.bean;

/**
 * How many coupons can be used for an amount.
 */
public class YhqUserAble {

    private String code;
    private String message;
    /**
     * A primitive int, so an unset count reads as 0 rather than null.
     */
    private int data;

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

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
