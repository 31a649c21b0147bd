/*
 * Holds the real-name check reply as a code, a message and an untyped data value.
 */
package com.fenroren.xiaoniu.activity.bean;

/**
 * Answer of /api/user/isRealNamed; only its success is used.
 */
public class RealNameBean {
    private String code;
    private String message;
    /**
     * Typed as Object, since callers only look at the code; the structured state lives in
     * RealNameBean2.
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
