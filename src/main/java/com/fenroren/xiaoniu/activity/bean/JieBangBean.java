/*
 * Carries a server answer whose data is a bare list of string rows, with no item type of its own.
 */
package com.fenroren.xiaoniu.activity.bean;

import java.util.List;

/**
 * Devices found for unbinding; each entry is [merchant, sn].
 */
public class JieBangBean {

    private String code;
    private String message;
    /**
     * Rows are read by position; nothing here ensures a row has both items.
     */
    private List<List<String>> data;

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

    public List<List<String>> getData() {
        return data;
    }

    public void setData(List<List<String>> data) {
        this.data = data;
    }
}
