/*
 * Carries a server answer whose data is a list of lecture categories, each a pair of text values.
 */
package com.fenroren.xiaoniu.activity.bean;

import java.util.List;

/**
 * Lecture categories: name is the key, showName the tab title.
 */
public class JtangBean {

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

    /**
     * Returns the stored list itself, not a copy, or null when unset.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * name and showName are independent strings; nothing here fills one from the other when it
         * is missing.
         */
        private String name;
        private String showName;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getShowName() {
            return showName;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }
    }
}
