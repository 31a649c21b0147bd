/*
 * Holder of the bound cards answer: code, message and a list of DataBean rows, one per card, each
 * with four text fields. Accessors store and return values unchanged, and getData is null until
 * setData is called.
 */
package com.fenroren.xiaoniu.activity.bean;

import java.util.List;

/**
 * The user's bound bank cards.
 */
public class CardBean {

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

        private String bankName;
        /**
         * Kept as text, which keeps leading zeros and fits card numbers too long for int, e.g. 19
         * digits.
         */
        private String number;
        /**
         * Stored apart from bankName; nothing here checks that the two agree.
         */
        private String kaiHuBankName;
        private String city;

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getKaiHuBankName() {
            return kaiHuBankName;
        }

        public void setKaiHuBankName(String kaiHuBankName) {
            this.kaiHuBankName = kaiHuBankName;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }
    }
}
