package com.fenroren.xiaoniu.activity.bean;

/**
 * Answer of binding a traditional terminal to a new merchant; only its success is used.
 */
public class TraditionBean {

    private String code;
    private String message;
    /**
     * Typed as Object, so nothing of the answer beyond code and message can be read without a
     * cast.
     */
    private Object data;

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

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
