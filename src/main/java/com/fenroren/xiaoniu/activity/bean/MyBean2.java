/*
 * Carries a server answer whose data is one object of seven whole-number counts about allies.
 */
package com.fenroren.xiaoniu.activity.bean;

/**
 * Ally counts.
 */
public class MyBean2 {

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

    /**
     * data is null when the answer has no data object; reading any count first needs a null check.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Seven independent ints that read 0 when absent; nothing here ties countNum to the
         * real-name pair, the device pair, or the new-ally counts.
         */
        private int countNum;
        /**
         * isRealNamedNum and noRealNamedNum are stored apart, so a share worked out from them must
         * check that their sum is not zero.
         */
        private int isRealNamedNum;
        private int noRealNamedNum;
        /**
         * hasDeviceNum and noDeviceNum are likewise separate values, not one derived from the
         * other.
         */
        private int hasDeviceNum;
        private int noDeviceNum;
        /**
         * dayAddNum and monthAddNum are stored as given; nothing here ensures the day count is at
         * most the month count.
         */
        private int dayAddNum;
        private int monthAddNum;

        public int getCountNum() {
            return countNum;
        }

        public void setCountNum(int countNum) {
            this.countNum = countNum;
        }

        public int getIsRealNamedNum() {
            return isRealNamedNum;
        }

        public void setIsRealNamedNum(int isRealNamedNum) {
            this.isRealNamedNum = isRealNamedNum;
        }

        public int getNoRealNamedNum() {
            return noRealNamedNum;
        }

        public void setNoRealNamedNum(int noRealNamedNum) {
            this.noRealNamedNum = noRealNamedNum;
        }

        public int getHasDeviceNum() {
            return hasDeviceNum;
        }

        public void setHasDeviceNum(int hasDeviceNum) {
            this.hasDeviceNum = hasDeviceNum;
        }

        public int getNoDeviceNum() {
            return noDeviceNum;
        }

        public void setNoDeviceNum(int noDeviceNum) {
            this.noDeviceNum = noDeviceNum;
        }

        public int getDayAddNum() {
            return dayAddNum;
        }

        public void setDayAddNum(int dayAddNum) {
            this.dayAddNum = dayAddNum;
        }

        public int getMonthAddNum() {
            return monthAddNum;
        }

        public void setMonthAddNum(int monthAddNum) {
            this.monthAddNum = monthAddNum;
        }
    }
}
