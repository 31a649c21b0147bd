package com.fenroren.xiaoniu.activity.bean;

/**
 * Answer of the face check start: data is a JSON text read as ZIMFSubBean.
 */
public class ZIMFBean {

    private String code;
    private String message;
    /**
     * Raw text until it is parsed again as ZIMFSubBean. Null when the answer has no payload.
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
