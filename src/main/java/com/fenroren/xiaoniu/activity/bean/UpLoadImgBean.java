/*
 * Wraps a response whose data is a single string rather than an object.
 */
package com.fenroren.xiaoniu.activity.bean;

/**
 * Answer of an image upload: data is the stored file's path.
 */
public class UpLoadImgBean {

    private String code;
    private String message;
    /**
     * Null until set; nothing here checks that the text is a usable path.
     */
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
