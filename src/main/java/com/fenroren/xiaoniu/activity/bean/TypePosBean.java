/*
 * Wraps a response whose data holds two lists of the same row type, one under tradition and one
 * under smart. Each row is a pair of strings, name0 and name1, stored as given.
 */
package com.fenroren.xiaoniu.activity.bean;

import java.util.List;

/**
 * Terminal types of the traditional and the smart line, each as name0 and name1.
 */
public class TypePosBean {

    private String code;
    private String message;
    /**
     * Null until set, so callers must check it before reaching either list.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The two lists are independent: either can be null while the other is set, so each needs
         * its own check.
         */
        private List<TypeBean> tradition;
        private List<TypeBean> smart;

        public List<TypeBean> getTradition() {
            return tradition;
        }

        public void setTradition(List<TypeBean> tradition) {
            this.tradition = tradition;
        }

        public List<TypeBean> getSmart() {
            return smart;
        }

        public void setSmart(List<TypeBean> smart) {
            this.smart = smart;
        }

        /**
         * Shared row type for both lists, so a field added here appears in rows of either list.
         */
        public static class TypeBean {

            private String name0;
            private String name1;

            public String getName0() {
                return name0;
            }

            public void setName0(String name0) {
                this.name0 = name0;
            }

            public String getName1() {
                return name1;
            }

            public void setName1(String name1) {
                this.name1 = name1;
            }
        }
    }
}
