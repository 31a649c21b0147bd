/*
 * Holder of one page of the announcements answer: code, message and a DataBean whose content list
 * holds ContentBean rows. Each row has an id, title, subtitle, creation time, read flag and url.
 * Accessors store and return values unchanged, and data and content stay null until their setters
 * run.
 */
package com.fenroren.xiaoniu.activity.bean;

import java.util.List;

/**
 * One page of official announcements (data.content).
 */
public class GonggaoBean {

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
         * Holds only the rows of this page; no page number or total count is stored.
         */
        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        public static class ContentBean {

            private String id;
            private String title;
            private String subTitle;
            /**
             * Creation time kept as raw text; nothing here parses or reformats it.
             */
            private String createAt;
            /**
             * The boolean is named isRead, so its getter comes out as isIsRead and its setter as
             * setIsRead; it is false until set.
             */
            private boolean isRead;
            /**
             * Page address as text, handed on as given with no checks here.
             */
            private String url;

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

            public String getSubTitle() {
                return subTitle;
            }

            public void setSubTitle(String subTitle) {
                this.subTitle = subTitle;
            }

            public String getCreateAt() {
                return createAt;
            }

            public void setCreateAt(String createAt) {
                this.createAt = createAt;
            }

            public boolean isIsRead() {
                return isRead;
            }

            public void setIsRead(boolean isRead) {
                this.isRead = isRead;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
