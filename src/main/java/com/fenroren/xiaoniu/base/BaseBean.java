package com.fenroren.xiaoniu.base;

/**
 * The server's answer envelope: code "200" is success; message explains a refusal; data is the payload.
 */
public class BaseBean {
    /**
     * A text: compare it with "200" using equals, not ==.
     */
    private String code;
    private String message;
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
