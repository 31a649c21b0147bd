/*
 * Holder of the default address answer: code, message and one nested DataBean with id, receiver,
 * phone and four address parts, all as text. Accessors store and return values as given. getData
 * is null until setData is called, and each DataBean field is null until its setter runs.
 */
package com.fenroren.xiaoniu.activity.bean;

/**
 * The default delivery address; a null phone means there is none.
 */
public class DiZhiBean {

    private String code;
    private String message;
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
         * Address id as text; no numeric parsing is done here.
         */
        private String id;
        private String receiverName;
        /**
         * Text, so formats such as a leading plus sign or spaces pass through unchanged.
         */
        private String phone;
        private String province;
        private String city;
        private String district;
        /**
         * Street part only; province, city and district are separate fields, and nothing here
         * joins them.
         */
        private String addr;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public void setReceiverName(String receiverName) {
            this.receiverName = receiverName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }
    }
}
