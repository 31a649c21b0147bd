/*
 * Carries a server answer whose data is a list of ally records, each mixing text fields, two money
 * totals and three counts. Values are stored as given; no field is checked or derived from
 * another.
 */
package com.fenroren.xiaoniu.activity.bean;

import java.util.List;

/**
 * One page of the ally list; isRealNamed is a text such as "已实名".
 */
public class MengYouTxlBean {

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
     * Returns the stored list itself, or null when the answer has no data.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * id is a string here, while MydetailBean keeps its id as an int, so ids from the two
         * can't be compared without converting one.
         */
        private String id;
        private String name;
        private String phone;
        private String remark;
        /**
         * A text status, not a boolean; tests on it must compare strings with equals.
         */
        private String isRealNamed;
        /**
         * Primitive doubles: a total left out of the answer reads 0.0, the same as a real zero.
         */
        private double allTradeAmount;
        private double yesterDayTradeAmount;
        /**
         * Held as text, not a number, so any arithmetic on it needs a parse, which can fail on
         * non-numeric text.
         */
        private String amplitude;
        private String imageHeadPic;
        /**
         * Both level fields are plain strings with no range or set of allowed values enforced
         * here.
         */
        private String infoSmartLevel;
        private String infoTraditionLevel;
        /**
         * Primitive ints that read 0 when absent; nothing here relates them to each other or to
         * the trade totals.
         */
        private int deviceNum;
        private int companionNum;
        private int merchantNum;
        /**
         * Kept as raw text; sorting by it compares characters, not dates, unless parsed first.
         */
        private String createAt;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returned as stored, with no formatting or masking.
         */
        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        /**
         * May be null when no remark was set.
         */
        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getIsRealNamed() {
            return isRealNamed;
        }

        public void setIsRealNamed(String isRealNamed) {
            this.isRealNamed = isRealNamed;
        }

        public double getAllTradeAmount() {
            return allTradeAmount;
        }

        public void setAllTradeAmount(double allTradeAmount) {
            this.allTradeAmount = allTradeAmount;
        }

        public double getYesterDayTradeAmount() {
            return yesterDayTradeAmount;
        }

        public void setYesterDayTradeAmount(double yesterDayTradeAmount) {
            this.yesterDayTradeAmount = yesterDayTradeAmount;
        }

        public String getAmplitude() {
            return amplitude;
        }

        public void setAmplitude(String amplitude) {
            this.amplitude = amplitude;
        }

        public String getImageHeadPic() {
            return imageHeadPic;
        }

        public void setImageHeadPic(String imageHeadPic) {
            this.imageHeadPic = imageHeadPic;
        }

        public String getInfoSmartLevel() {
            return infoSmartLevel;
        }

        public void setInfoSmartLevel(String infoSmartLevel) {
            this.infoSmartLevel = infoSmartLevel;
        }

        public String getInfoTraditionLevel() {
            return infoTraditionLevel;
        }

        public void setInfoTraditionLevel(String infoTraditionLevel) {
            this.infoTraditionLevel = infoTraditionLevel;
        }

        public int getDeviceNum() {
            return deviceNum;
        }

        public void setDeviceNum(int deviceNum) {
            this.deviceNum = deviceNum;
        }

        public int getCompanionNum() {
            return companionNum;
        }

        public void setCompanionNum(int companionNum) {
            this.companionNum = companionNum;
        }

        public int getMerchantNum() {
            return merchantNum;
        }

        public void setMerchantNum(int merchantNum) {
            this.merchantNum = merchantNum;
        }

        public String getCreateAt() {
            return createAt;
        }

        public void setCreateAt(String createAt) {
            this.createAt = createAt;
        }
    }
}
