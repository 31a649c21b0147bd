/*
 * Wraps a response whose data is one object holding two income amounts and an invite count. The
 * accessors only read and write fields, so no totals are derived here.
 */
package com.fenroren.xiaoniu.activity.bean;

/**
 * Promotion income (available and total) and the number of invited users.
 */
public class TuiGuangBean {

    private String code;
    private String message;
    /**
     * Null until set, so getData().getPromotionAllIncome() throws NullPointerException when no
     * data was stored.
     */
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
         * Nothing here keeps the available income at or below the total; the two doubles are set
         * separately and both read 0.0 when unset.
         */
        private double promotionAvilableIncome;
        private double promotionAllIncome;
        /**
         * An int, so it tops out at 2,147,483,647, and an unset count reads 0.
         */
        private int promotionInviterNum;

        public double getPromotionAvilableIncome() {
            return promotionAvilableIncome;
        }

        public void setPromotionAvilableIncome(double promotionAvilableIncome) {
            this.promotionAvilableIncome = promotionAvilableIncome;
        }

        public double getPromotionAllIncome() {
            return promotionAllIncome;
        }

        public void setPromotionAllIncome(double promotionAllIncome) {
            this.promotionAllIncome = promotionAllIncome;
        }

        public int getPromotionInviterNum() {
            return promotionInviterNum;
        }

        public void setPromotionInviterNum(int promotionInviterNum) {
            this.promotionInviterNum = promotionInviterNum;
        }
    }
}
