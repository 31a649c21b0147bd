/*
 * Carries a response whose data is a list of terminal rows, each with a serial number and two type
 * strings kept as plain text.
 */
package com.fenroren.xiaoniu.activity.bean;

import java.util.List;

/**
 * Terminals listed by SnListHolder.
 */
public class SnAllBean {

    private String code;
    private String message;
    /**
     * Null until setData is called, so callers must check it before reading rows.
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
     * Each row has only String fields, all null until set; no field is parsed or checked against a
     * set of known types.
     */
    public static class DataBean {

        private String sn;
        private String typeApp;
        private String typePos;

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getTypeApp() {
            return typeApp;
        }

        public void setTypeApp(String typeApp) {
            this.typeApp = typeApp;
        }

        public String getTypePos() {
            return typePos;
        }

        public void setTypePos(String typePos) {
            this.typePos = typePos;
        }
    }
}
