/*
 * Holds one VoBean in vo and a list of VosBean entries in vos. Both nested types carry the same
 * thirteen field names, with getter/setter pairs that only read or assign, so no amount is
 * computed or checked here. The two types differ in the Java type of five of those fields, which
 * matters whenever values move from one to the other.
 */
package com.fenroren.xiaoniu.activity.bean;

import java.util.List;

public class TxListBean {

    /**
     * A single entry, null until setVo runs.
     */
    private VoBean vo;
    /**
     * Stored by reference; an empty list and null are separate states the caller must handle
     * before iterating.
     */
    private List<VosBean> vos;

    public VoBean getVo() {
        return vo;
    }

    public void setVo(VoBean vo) {
        this.vo = vo;
    }

    public List<VosBean> getVos() {
        return vos;
    }

    public void setVos(List<VosBean> vos) {
        this.vos = vos;
    }

    /**
     * In VoBean, amount and changeAmount are int, while cashAmount and incomeAmount are double.
     */
    public static class VoBean {

        private int amount;
        private int changeAmount;
        /**
         * createAt, recordCaseTime and month are plain Strings with no parsing or format check, so
         * sorting by them compares text, not time.
         */
        private String createAt;
        private String descript;
        /**
         * Double amounts are binary floating point, so 0.1 + 0.2 evaluates to 0.30000000000000004;
         * rounding for display is up to the caller.
         */
        private double cashAmount;
        private String accountChangeType;
        private String recordCaseTime;
        private String accountChangeTypeName;
        private String annoment;
        private String changeType;
        private String month;
        /**
         * Primitive, so false when unset and never null. Its getter is named isIsCount, so code
         * looking it up by name must use that exact name.
         */
        private boolean isCount;
        private double incomeAmount;

        public boolean isIsCount() {
            return isCount;
        }

        public void setIsCount(boolean isCount) {
            this.isCount = isCount;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public double getIncomeAmount() {
            return incomeAmount;
        }

        public void setIncomeAmount(double incomeAmount) {
            this.incomeAmount = incomeAmount;
        }

        public double getCashAmount() {
            return cashAmount;
        }

        public void setCashAmount(double cashAmount) {
            this.cashAmount = cashAmount;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public int getChangeAmount() {
            return changeAmount;
        }

        public void setChangeAmount(int changeAmount) {
            this.changeAmount = changeAmount;
        }

        public String getCreateAt() {
            return createAt;
        }

        public void setCreateAt(String createAt) {
            this.createAt = createAt;
        }

        public String getChangeType() {
            return changeType;
        }

        public void setChangeType(String changeType) {
            this.changeType = changeType;
        }

        public String getAccountChangeType() {
            return accountChangeType;
        }

        public void setAccountChangeType(String accountChangeType) {
            this.accountChangeType = accountChangeType;
        }

        public String getDescript() {
            return descript;
        }

        public void setDescript(String descript) {
            this.descript = descript;
        }

        public String getAccountChangeTypeName() {
            return accountChangeTypeName;
        }

        public void setAccountChangeTypeName(String accountChangeTypeName) {
            this.accountChangeTypeName = accountChangeTypeName;
        }

        public String getAnnoment() {
            return annoment;
        }

        public void setAnnoment(String annoment) {
            this.annoment = annoment;
        }

        public String getRecordCaseTime() {
            return recordCaseTime;
        }

        public void setRecordCaseTime(String recordCaseTime) {
            this.recordCaseTime = recordCaseTime;
        }
    }

    /**
     * VosBean mirrors VoBean's field names with swapped types: amount and changeAmount are double,
     * cashAmount and incomeAmount are int, and isCount is a String. Copying vo into a vos entry
     * therefore needs casts; (int) 12.75 truncates to 12, and isCount would need converting from
     * boolean to text.
     */
    public static class VosBean {

        private double amount;
        private double changeAmount;
        private String createAt;
        private String descript;
        /**
         * int here, so cash and income amounts in this type hold whole numbers only.
         */
        private int cashAmount;
        private String accountChangeType;
        private String recordCaseTime;
        private String accountChangeTypeName;
        private String annoment;
        private String changeType;
        private String month;
        /**
         * String rather than boolean, so it is null when unset and compared with equals. Its
         * getter is getIsCount, unlike VoBean's isIsCount.
         */
        private String isCount;
        private int incomeAmount;

        public String getIsCount() {
            return isCount;
        }

        public void setIsCount(String isCount) {
            this.isCount = isCount;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        /**
         * Returns an int, so passing it to VoBean.setIncomeAmount widens to double without loss: 7
         * becomes 7.0.
         */
        public int getIncomeAmount() {
            return incomeAmount;
        }

        public void setIncomeAmount(int incomeAmount) {
            this.incomeAmount = incomeAmount;
        }

        public int getCashAmount() {
            return cashAmount;
        }

        public void setCashAmount(int cashAmount) {
            this.cashAmount = cashAmount;
        }

        /**
         * Returns a double; storing it in VoBean's int amount needs a narrowing cast that drops
         * the fraction.
         */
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

        public String getCreateAt() {
            return createAt;
        }

        public void setCreateAt(String createAt) {
            this.createAt = createAt;
        }

        public String getChangeType() {
            return changeType;
        }

        public void setChangeType(String changeType) {
            this.changeType = changeType;
        }

        public String getAccountChangeType() {
            return accountChangeType;
        }

        public void setAccountChangeType(String accountChangeType) {
            this.accountChangeType = accountChangeType;
        }

        public String getDescript() {
            return descript;
        }

        public void setDescript(String descript) {
            this.descript = descript;
        }

        public String getAccountChangeTypeName() {
            return accountChangeTypeName;
        }

        public void setAccountChangeTypeName(String accountChangeTypeName) {
            this.accountChangeTypeName = accountChangeTypeName;
        }

        public String getAnnoment() {
            return annoment;
        }

        public void setAnnoment(String annoment) {
            this.annoment = annoment;
        }

        public String getRecordCaseTime() {
            return recordCaseTime;
        }

        public void setRecordCaseTime(String recordCaseTime) {
            this.recordCaseTime = recordCaseTime;
        }
    }
}
