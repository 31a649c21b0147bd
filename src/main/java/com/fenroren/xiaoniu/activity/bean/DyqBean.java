/*
 * Holder of the voucher answer: code, message and a list of DataBean rows, each with a type name,
 * two int counts and an expiry time as text. Accessors store and return values unchanged, and
 * getData is null until setData runs.
 */
package com.fenroren.xiaoniu.activity.bean;

import java.util.List;

/**
 * Exchange vouchers, one row per device type.
 */
public class DyqBean {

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

        private String typeAppName;
        /**
         * An int, so it reads 0 both when set to zero and before setCount is called.
         */
        private int count;
        private int expiredCount;
        /**
         * Raw text; no date parsing or time zone handling happens in this class.
         */
        private String expiredTime;

        public String getTypeAppName() {
            return typeAppName;
        }

        public void setTypeAppName(String typeAppName) {
            this.typeAppName = typeAppName;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getExpiredCount() {
            return expiredCount;
        }

        public void setExpiredCount(int expiredCount) {
            this.expiredCount = expiredCount;
        }

        public String getExpiredTime() {
            return expiredTime;
        }

        public void setExpiredTime(String expiredTime) {
            this.expiredTime = expiredTime;
        }
    }
}
