/*
 * Wraps a response whose data holds six strings named like WeChat payment request fields; the
 * accessors only store and return them.
 */
package com.fenroren.xiaoniu.activity.bean;

/**
 * WeChat prepay order: the fields copied into the SDK's PayReq.
 */
public class WxBean {

    private String code;
    private String message;
    /**
     * Null until set, so callers must check it before copying any field out.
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

        private String appid;
        /**
         * The underscore names are kept in the fields and accessors (getMch_id, getPrepay_id), so
         * a mapper keyed on field names sees mch_id and prepay_id, not camelCase.
         */
        private String mch_id;
        private String prepay_id;
        private String noncestr;
        /**
         * Kept as a string rather than a number, so it passes through unchanged without
         * conversion.
         */
        private String timestamp;
        /**
         * Stored exactly as set, with no check made here.
         */
        private String sign;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getMch_id() {
            return mch_id;
        }

        public void setMch_id(String mch_id) {
            this.mch_id = mch_id;
        }

        public String getPrepay_id() {
            return prepay_id;
        }

        public void setPrepay_id(String prepay_id) {
            this.prepay_id = prepay_id;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
