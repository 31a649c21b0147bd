/*
 * Carries a server answer whose data is a list of message entries, each made of five text fields.
 */
package com.fenroren.xiaoniu.activity.bean;

import java.util.List;

/**
 * One page of messages; msgStatus "已读" means read.
 */
public class MyOrderBean {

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

        /**
         * id is text; it is stored as given and not checked for presence.
         */
        private String id;
        private String title;
        private String alert;
        /**
         * Raw text, so ordering by it compares characters rather than times.
         */
        private String createAt;
        /**
         * A text status rather than a boolean; comparing it to a value must use equals, since ==
         * tests identity.
         */
        private String msgStatus;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * alert is kept apart from title; either may be null on its own.
         */
        public String getAlert() {
            return alert;
        }

        public void setAlert(String alert) {
            this.alert = alert;
        }

        public String getCreateAt() {
            return createAt;
        }

        public void setCreateAt(String createAt) {
            this.createAt = createAt;
        }

        public String getMsgStatus() {
            return msgStatus;
        }

        public void setMsgStatus(String msgStatus) {
            this.msgStatus = msgStatus;
        }
    }
}
