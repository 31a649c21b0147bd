/*
 * Holds code, message and a list of rows, each nesting a LowerBean with name and phone texts
 * beside an int count. A person's details are reached only through getLower().
 */
package com.fenroren.xiaoniu.fragment.fragment.bean;

import java.util.List;

/**
 * Activations by ally: lower is the ally, count the activations.
 */
public class MyjhBean {

    private String code;
    private String message;
    /**
     * Null until setData is called.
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
         * Null until set, so getLower().getName() fails on a row that has no LowerBean.
         */
        private LowerBean lower;
        /**
         * Primitive int, defaulting to 0 when not set.
         */
        private int count;

        public LowerBean getLower() {
            return lower;
        }

        public void setLower(LowerBean lower) {
            this.lower = lower;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        /**
         * Static nested, so it can be created without a DataBean instance.
         */
        public static class LowerBean {

            private String name;
            private String phone;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }
        }
    }
}
