/*
 * Carries a server answer whose data is directly a list of lecture entries, each made of six text
 * fields. Unlike HuoDongBean there is no wrapping object, so getData() alone reaches the entries.
 */
package com.fenroren.xiaoniu.activity.bean;

import java.util.List;

/**
 * One page of lectures.
 */
public class JiangTangBean {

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

        private String title;
        private String imageAddr;
        /**
         * Held as text, so ordering by date needs a parse first.
         */
        private String createAt;
        private String url;
        /**
         * Named subTitle here; HuoDongBean names its similar field subhead, so code shared between
         * the two must use each type's own getter.
         */
        private String subTitle;
        /**
         * Separate from imageAddr; either may be null on its own, and nothing here substitutes one
         * for the other.
         */
        private String smailImage;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImageAddr() {
            return imageAddr;
        }

        public void setImageAddr(String imageAddr) {
            this.imageAddr = imageAddr;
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

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getSmailImage() {
            return smailImage;
        }

        public void setSmailImage(String smailImage) {
            this.smailImage = smailImage;
        }
    }
}
