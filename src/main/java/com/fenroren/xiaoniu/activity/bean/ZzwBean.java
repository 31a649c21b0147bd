/*
 * Holds code, message and a list whose DataBean rows declare no fields. Each row therefore carries
 * nothing, and the list size is the only information it gives.
 */
package com.fenroren.xiaoniu.activity.bean;

import java.util.List;

/**
 * Rows of ZzwAdapter; the rows show no field.
 */
public class ZzwBean {

    private String code;
    private String message;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Declares no fields, so a row object holds no values.
     */
    public static class DataBean {
    }
}
