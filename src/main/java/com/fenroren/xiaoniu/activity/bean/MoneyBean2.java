/*
 * Carries a server answer whose data is a list of per-type trade records, each with two text
 * labels and three money amounts.
 */
package com.fenroren.xiaoniu.activity.bean;

import java.util.List;

/**
 * Trade amounts by device type.
 */
public class MoneyBean2 {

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

    /**
     * Returns the stored list itself, not a copy, or null when unset.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * typeAppName and typeApp are separate strings; nothing here maps one to the other.
         */
        private String typeAppName;
        private String typeApp;
        /**
         * Three primitive doubles, each 0.0 when left out of the answer.
         */
        private double directCreditTradeAmount;
        private double companionCreditTradeAmount;
        /**
         * Taken as delivered; it is not computed from the direct and companion amounts here, so
         * the three need not agree.
         */
        private double allCreditTradeAmount;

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

        public double getDirectCreditTradeAmount() {
            return directCreditTradeAmount;
        }

        public void setDirectCreditTradeAmount(double directCreditTradeAmount) {
            this.directCreditTradeAmount = directCreditTradeAmount;
        }

        public double getCompanionCreditTradeAmount() {
            return companionCreditTradeAmount;
        }

        public void setCompanionCreditTradeAmount(double companionCreditTradeAmount) {
            this.companionCreditTradeAmount = companionCreditTradeAmount;
        }

        /**
         * Returns the delivered total, never a sum computed on the fly.
         */
        public double getAllCreditTradeAmount() {
            return allCreditTradeAmount;
        }

        public void setAllCreditTradeAmount(double allCreditTradeAmount) {
            this.allCreditTradeAmount = allCreditTradeAmount;
        }
    }
}
