/*
 * Carries a server answer whose data is an object wrapping a content list of activity entries, so
 * a reader goes through getData() and then getContent(), and either step can yield null if that
 * part was never set. Each entry keeps only text fields, with no checking.
 */
package com.fenroren.xiaoniu.activity.bean;

import java.util.List;

/**
 * One page of activities (data.content).
 */
public class HuoDongBean {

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
         * The list sits one level deeper than in types whose data is itself the list, so the
         * access path differs even though the entries look alike.
         */
        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        public static class ContentBean {

            private String title;
            private String imageAddr;
            /**
             * Kept as raw text; any date sorting or display formatting needs a parse first.
             */
            private String createAt;
            private String url;
            private String subhead;
            /**
             * Stored apart from imageAddr; neither falls back on the other when one is null.
             */
            private String smallImageAddr;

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

            /**
             * url is returned as stored; nothing here checks that it is present or well formed.
             */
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
}
