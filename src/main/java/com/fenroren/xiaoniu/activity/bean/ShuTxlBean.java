/*
 * Holds one list response: a code and a message string, plus a list of rows. Each row carries an
 * id, a name, a phone, an activation flag, a total amount and an amplitude text. Every accessor
 * only reads or writes its field, so nothing here checks or converts a value.
 */
package com.fenroren.xiaoniu.activity.bean;

import java.util.List;

/**
 * The merchant address book; rows for ShanghuHolder and SearchShuHoder.
 */
public class ShuTxlBean {

    private String code;
    private String message;
    /**
     * Stays null until setData is called, so a reader must check it before iterating; an empty
     * list and a missing one are different states.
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

        private String id;
        private String name;
        private String phone;
        private boolean isActivated;
        /**
         * A double, so fractional amounts are binary approximations: 0.1 + 0.2 yields
         * 0.30000000000000004, and rounding for display is left to the reader.
         */
        private double infoTradeAmountAll;
        private String amplitude;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

        /**
         * By JavaBeans naming, isIsActivated and setIsActivated form a property called
         * isActivated, the same name as the field.
         */
        public boolean isIsActivated() {
            return isActivated;
        }

        public void setIsActivated(boolean isActivated) {
            this.isActivated = isActivated;
        }

        public double getInfoTradeAmountAll() {
            return infoTradeAmountAll;
        }

        public void setInfoTradeAmountAll(double infoTradeAmountAll) {
            this.infoTradeAmountAll = infoTradeAmountAll;
        }

        public String getAmplitude() {
            return amplitude;
        }

        public void setAmplitude(String amplitude) {
            this.amplitude = amplitude;
        }
    }
}
