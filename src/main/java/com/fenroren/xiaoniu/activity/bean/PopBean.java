/*
 * Holds one reply of pop-up banners as a code, a message and a list of rows. Each row keeps a
 * large and a small image address, a title, a subhead, a creation time and a target url. Accessors
 * only store and return fields.
 */
package com.fenroren.xiaoniu.activity.bean;

import java.util.List;

/**
 * Home pop-up banners; a tap opens the activity detail.
 */
public class PopBean {

    private String code;
    private String message;
    /**
     * Null until set; a caller showing one banner must also handle an empty list.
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

    /**
     * One banner; every field is a String and may be null.
     */
    public static class DataBean {

        private String imageAddr;
        private String title;
        /**
         * The creation time stays text; it is neither parsed nor used for sorting here.
         */
        private String createAt;
        /**
         * The address opened when the banner is tapped; it is not checked for being a valid url.
         */
        private String url;
        private String subhead;
        /**
         * A second image address next to imageAddr, so a caller can pick the size that fits the
         * view.
         */
        private String smallImageAddr;

        public String getImageAddr() {
            return imageAddr;
        }

        public void setImageAddr(String imageAddr) {
            this.imageAddr = imageAddr;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreateAt() {
            return createAt;
        }

        public void setCreateAt(String createAt) {
            this.createAt = createAt;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getSubhead() {
            return subhead;
        }

        public void setSubhead(String subhead) {
            this.subhead = subhead;
        }

        public String getSmallImageAddr() {
            return smallImageAddr;
        }

        public void setSmallImageAddr(String smallImageAddr) {
            this.smallImageAddr = smallImageAddr;
        }
    }
}
