/*
 * Carries a list of account-change rows. Each row holds a type name, two time strings, a
 * change-type text and a description, plus two doubles. Nothing is parsed or derived here, so
 * every field comes back exactly as it was set.
 */
package com.fenroren.xiaoniu.activity.bean;

import java.util.List;

/**
 * Account changes; changeType is "less" or "add" (TxMxHolder).
 */
public class TxMxBean {

    private String code;
    private String message;
    /**
     * Null until setData is called, so callers must check it before iterating.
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

        private String accountChangeTypeName;
        /**
         * recordCaseTime and createAt are two separate time strings, both kept unparsed; this
         * class neither relates nor orders them.
         */
        private String recordCaseTime;
        /**
         * Text, not an enum, so any value is stored; "add".equals(changeType) is false for null
         * rather than throwing.
         */
        private String changeType;
        private String descript;
        private String createAt;
        /**
         * amount and changeAmount are separate doubles: nothing here derives one from the other,
         * both read 0.0 when unset, and neither is rounded.
         */
        private double amount;
        private double changeAmount;

        public String getAccountChangeTypeName() {
            return accountChangeTypeName;
        }

        public void setAccountChangeTypeName(String accountChangeTypeName) {
            this.accountChangeTypeName = accountChangeTypeName;
        }

        public String getRecordCaseTime() {
            return recordCaseTime;
        }

        public void setRecordCaseTime(String recordCaseTime) {
            this.recordCaseTime = recordCaseTime;
        }

        public String getChangeType() {
            return changeType;
        }

        public void setChangeType(String changeType) {
            this.changeType = changeType;
        }

        public String getDescript() {
            return descript;
        }

        public void setDescript(String descript) {
            this.descript = descript;
        }

        public String getCreateAt() {
            return createAt;
        }

        public void setCreateAt(String createAt) {
            this.createAt = createAt;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public double getChangeAmount() {
            return changeAmount;
        }

        public void setChangeAmount(double changeAmount) {
            this.changeAmount = changeAmount;
        }
    }
}
