/*
 * Holds one reply of personal messages as a code, a message and a list of rows. Each row keeps
 * ready-made display text (time, title, subtitle, body) beside fields for a cash movement: its
 * amount, status, destination and error text. Every field is a String and every accessor only
 * stores or returns it, so no type, amount or status is parsed or checked here.
 */
package com.fenroren.xiaoniu.activity.bean;

import java.util.List;

/**
 * Personal messages of the home notice strip and InformActivity; rows for InformHolder.
 */
public class NotifyBean {

    private String code;
    private String message;
    /**
     * Null until set; each element becomes one message row.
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
         * Stored as text, so any comparison of ids is a string comparison.
         */
        private String id;
        /**
         * The show fields hold text ready to place on screen, so none of them is formatted or
         * converted here.
         */
        private String showTime;
        private String showTitle;
        private String showSubTitle;
        private String showMsg;
        /**
         * Kept as a String; any branching on the message type happens in the caller by comparing
         * text.
         */
        private String personMsgType;
        /**
         * The amount stays a String; a caller that needs to do arithmetic must parse it and handle
         * text that is not a number.
         */
        private String cashAmount;
        private String createAt;
        private String status;
        /**
         * Where the cash went, as plain text; it may be null for messages that are not about cash.
         */
        private String cashToWhere;
        /**
         * Text explaining a failure; nothing here links it to a particular status value.
         */
        private String errorMsg;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShowTime() {
            return showTime;
        }

        public void setShowTime(String showTime) {
            this.showTime = showTime;
        }

        public String getShowTitle() {
            return showTitle;
        }

        public void setShowTitle(String showTitle) {
            this.showTitle = showTitle;
        }

        public String getShowSubTitle() {
            return showSubTitle;
        }

        public void setShowSubTitle(String showSubTitle) {
            this.showSubTitle = showSubTitle;
        }

        public String getShowMsg() {
            return showMsg;
        }

        public void setShowMsg(String showMsg) {
            this.showMsg = showMsg;
        }

        public String getPersonMsgType() {
            return personMsgType;
        }

        public void setPersonMsgType(String personMsgType) {
            this.personMsgType = personMsgType;
        }

        public String getCashAmount() {
            return cashAmount;
        }

        public void setCashAmount(String cashAmount) {
            this.cashAmount = cashAmount;
        }

        public String getCreateAt() {
            return createAt;
        }

        public void setCreateAt(String createAt) {
            this.createAt = createAt;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCashToWhere() {
            return cashToWhere;
        }

        public void setCashToWhere(String cashToWhere) {
            this.cashToWhere = cashToWhere;
        }

        public String getErrorMsg() {
            return errorMsg;
        }

        public void setErrorMsg(String errorMsg) {
            this.errorMsg = errorMsg;
        }
    }
}
