/*
 * One logistics step with its time, title and content, all kept as plain text.
 */
package com.fenroren.xiaoniu.activity.bean;

/**
 * One logistics step shown by OddHolder.
 */
public class OddBean {

    /**
     * Not parsed as a date, so steps are shown in the order the list gives them.
     */
    private String time;
    private String title;
    private String content;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
