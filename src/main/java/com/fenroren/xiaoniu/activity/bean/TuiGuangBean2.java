/*
 * Carries a list of reward rows, each holding a status, the invitee's name and phone, an amount
 * and a time. Every value is a String, so nothing is parsed or checked here.
 */
package com.fenroren.xiaoniu.activity.bean;

import java.util.List;

/**
 * Promotion rewards; rewardStatus is "available" or "unavailable".
 */
public class TuiGuangBean2 {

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

        /**
         * Held as free text, with no enum limiting it, so any value in the data is stored as is;
         * "available".equals(rewardStatus) returns false for null rather than throwing.
         */
        private String rewardStatus;
        private String inviteeName;
        private String inviteePhone;
        /**
         * Text, not a number, so arithmetic needs parsing: Double.parseDouble("12.50") gives 12.5,
         * and a null or non-numeric value makes that call throw.
         */
        private String amount;
        /**
         * Kept as unparsed text; no date format is applied here.
         */
        private String activiteTime;

        public String getRewardStatus() {
            return rewardStatus;
        }

        public void setRewardStatus(String rewardStatus) {
            this.rewardStatus = rewardStatus;
        }

        public String getInviteeName() {
            return inviteeName;
        }

        public void setInviteeName(String inviteeName) {
            this.inviteeName = inviteeName;
        }

        public String getInviteePhone() {
            return inviteePhone;
        }

        public void setInviteePhone(String inviteePhone) {
            this.inviteePhone = inviteePhone;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getActiviteTime() {
            return activiteTime;
        }

        public void setActiviteTime(String activiteTime) {
            this.activiteTime = activiteTime;
        }
    }
}
