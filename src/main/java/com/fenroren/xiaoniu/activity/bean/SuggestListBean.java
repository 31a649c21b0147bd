/*
 * Carries a list response whose rows each hold just one content string.
 */
package com.fenroren.xiaoniu.activity.bean;

import java.util.List;

/**
 * The user's own suggestions (Yijian_listActivity).
 */
public class SuggestListBean {

    private String code;
    private String message;
    /**
     * Null until setData is called; an empty list and a missing list are different states for
     * callers.
     */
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

    public static class DataBean {

        /**
         * The only row field, and null if a row carries no content.
         */
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
