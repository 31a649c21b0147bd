/*
 * Holder of code, message and a list of category rows, each with name, showName and a select flag.
 * Accessors store and return values unchanged, and getData is null until setData runs.
 */
package com.fenroren.xiaoniu.activity.bean;

import java.util.List;

/**
 * Shop categories; select is set on the client for the highlighted title.
 */
public class GoodCateBean {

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

    public static class DataBean {

        private String name;
        /**
         * Stored apart from name; both are kept as given.
         */
        private String showName;
        /**
         * Every row is false until setSelect runs. Nothing here keeps only one row selected, so
         * the caller must clear the other rows.
         */
        private boolean select;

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

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
