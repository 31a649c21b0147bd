/*
 * Holds code, message and a list of per-type rows, each pairing a type's name and key text with
 * two int counts. The class stores values only and never sums or checks the counts.
 */
package com.fenroren.xiaoniu.activity.bean;

import java.util.List;

/**
 * Terminals per type with activated and not activated counts (ZdNum2Hodler).
 */
public class ZdBean {

    private String code;
    private String message;
    /**
     * Null until set; an empty list and a missing list are different states that a reader must
     * tell apart.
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

        private String typeAppName;
        private String typeApp;
        /**
         * Both counts are primitive ints defaulting to 0, so a row without them reads as zero
         * activated and zero not activated.
         */
        private int activateNum;
        private int noActivateNum;

        public String getTypeAppName() {
            return typeAppName;
        }

        public void setTypeAppName(String typeAppName) {
            this.typeAppName = typeAppName;
        }

        public String getTypeApp() {
            return typeApp;
        }

        public void setTypeApp(String typeApp) {
            this.typeApp = typeApp;
        }

        public int getActivateNum() {
            return activateNum;
        }

        public void setActivateNum(int activateNum) {
            this.activateNum = activateNum;
        }

        public int getNoActivateNum() {
            return noActivateNum;
        }

        public void setNoActivateNum(int noActivateNum) {
            this.noActivateNum = noActivateNum;
        }
    }
}
