/*
 * Carries a server answer whose data is a single object holding an int id and nine text fields,
 * including the inviter's name and phone. Values are stored as given; data stays null when the
 * answer has none.
 */
package com.fenroren.xiaoniu.activity.bean;

/**
 * The signed-in user's profile.
 */
public class MydetailBean {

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
     * Returns null when the answer had no data object, so fields are read only after a null check.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * A primitive int, so a missing id reads 0; MengYouTxlBean keeps its id as text, so
         * comparing the two needs a conversion.
         */
        private int id;
        private String name;
        private String phone;
        /**
         * Returned exactly as stored; nothing here checks its length or characters.
         */
        private String invitationCode;
        private String imageHeadPic;
        /**
         * Both inviter fields are plain strings that stay null when left out, so a reader must
         * allow for null.
         */
        private String inviterName;
        private String inviterPhone;
        /**
         * Level fields are free text with no allowed set enforced here.
         */
        private String infoTraditionLevel;
        private String infoSmartLevel;
        /**
         * A text status like the one in MengYouTxlBean, not a boolean; compare it with equals.
         */
        private String isRealNamed;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getInvitationCode() {
            return invitationCode;
        }

        public void setInvitationCode(String invitationCode) {
            this.invitationCode = invitationCode;
        }

        public String getImageHeadPic() {
            return imageHeadPic;
        }

        public void setImageHeadPic(String imageHeadPic) {
            this.imageHeadPic = imageHeadPic;
        }

        public String getInviterName() {
            return inviterName;
        }

        public void setInviterName(String inviterName) {
            this.inviterName = inviterName;
        }

        public String getInviterPhone() {
            return inviterPhone;
        }

        public void setInviterPhone(String inviterPhone) {
            this.inviterPhone = inviterPhone;
        }

        public String getInfoTraditionLevel() {
            return infoTraditionLevel;
        }

        public void setInfoTraditionLevel(String infoTraditionLevel) {
            this.infoTraditionLevel = infoTraditionLevel;
        }

        public String getInfoSmartLevel() {
            return infoSmartLevel;
        }

        public void setInfoSmartLevel(String infoSmartLevel) {
            this.infoSmartLevel = infoSmartLevel;
        }

        public String getIsRealNamed() {
            return isRealNamed;
        }

        public void setIsRealNamed(String isRealNamed) {
            this.isRealNamed = isRealNamed;
        }
    }
}
