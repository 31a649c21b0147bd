/*
 * Wraps a response whose data is a single double rather than an object.
 */
package com.fenroren.xiaoniu.activity.bean;

/**
 * How many exchange coupons the user holds for a terminal type.
 */
public class XhsNumBean {

    private String code;
    private String message;
    /**
     * A double even for a count, so 3 reads as 3.0; an (int) cast truncates, turning 2.9 into 2.
     */
    private double data;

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

    public double getData() {
        return data;
    }

    public void setData(double data) {
        this.data = data;
    }
}
