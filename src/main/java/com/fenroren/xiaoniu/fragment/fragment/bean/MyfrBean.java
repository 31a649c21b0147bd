/*
 * Holds a response made of a code, a message and a list of DataBean entries. Each entry carries an
 * amount, several String fields and two nested records of types UpperBean and LowerBean. The
 * classes have no logic: each field has a getter and setter, setters store the passed reference
 * without copying it, and getters return it unchanged. UpperBean and LowerBean declare the same
 * field names and types, and each has an empty inviter class of its own.
 */
package com.fenroren.xiaoniu.fragment.fragment.bean;

import java.util.List;

public class MyfrBean {

    /**
     * Kept as a String, so it is compared with equals rather than as a number; null until setCode
     * is called.
     */
    private String code;
    private String message;
    /**
     * Null until setData is called; an empty list and a missing list are different states, and
     * callers must handle both.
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

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen by every other
     * holder of this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the given list as is; passing null clears the entries.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One element of the data list; it has no equals or hashCode, so two entries with the same
     * values are still unequal and a HashSet keeps both.
     */
    public static class DataBean {

        /**
         * A primitive double: it reads 0.0 when never set, and sums of amounts are not exact, for
         * example 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double amount;
        /**
         * Upper and lower use different classes with the same fields, so a value of one cannot be
         * assigned to the other without copying field by field.
         */
        private UpperBean upper;
        private LowerBean lower;
        /**
         * These four fields are Strings, and no fixed set of values is checked here; each is null
         * until set.
         */
        private String typePos;
        private String typeApp;
        private String typeBankCard;
        private String flag;

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        /**
         * May return null when upper was never set, so callers should check before reading its
         * fields.
         */
        public UpperBean getUpper() {
            return upper;
        }

        public void setUpper(UpperBean upper) {
            this.upper = upper;
        }

        /**
         * Also null when lower was never set.
         */
        public LowerBean getLower() {
            return lower;
        }

        public void setLower(LowerBean lower) {
            this.lower = lower;
        }

        public String getTypePos() {
            return typePos;
        }

        public void setTypePos(String typePos) {
            this.typePos = typePos;
        }

        public String getTypeApp() {
            return typeApp;
        }

        public void setTypeApp(String typeApp) {
            this.typeApp = typeApp;
        }

        public String getTypeBankCard() {
            return typeBankCard;
        }

        public void setTypeBankCard(String typeBankCard) {
            this.typeBankCard = typeBankCard;
        }

        /**
         * Returns the stored String as is, or null if it was never set.
         */
        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public static class UpperBean {

            /**
             * A primitive int, so an unset id reads 0 and cannot be told apart from an id of 0.
             */
            private int id;
            private String name;
            private String phone;
            private String invitationCode;
            private String imageHeadPic;
            private String imageInvitationQrLogo;
            /**
             * Typed as InviterBean, which has no fields, so this object carries no inviter data
             * beyond being present or null.
             */
            private InviterBean inviter;
            /**
             * The is-prefixed fields are Strings, not booleans, so a test must compare text with
             * equals and handle null.
             */
            private String isRealNamed;
            private String isSilenced;
            private String isShenHed;
            private String isCanceled;
            /**
             * A double that defaults to 0.0; the same rounding limits as amount apply when adding
             * these values.
             */
            private double infoTradeAmountThisMonth;
            /**
             * Both counts are int, defaulting to 0 and holding at most 2147483647.
             */
            private int infoMerchantActivateThisMonth;
            private int infoCountCompanions;
            private String infoSmartLevel;
            private String infoTraditionLevel;
            /**
             * With the wildcard type, elements read back only as Object and nothing except null
             * can be added through this reference; both lists are null until set.
             */
            private List<?> companions;
            private List<?> merchants;

            /**
             * Returns 0 for a record whose id was never set.
             */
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

            public String getImageInvitationQrLogo() {
                return imageInvitationQrLogo;
            }

            public void setImageInvitationQrLogo(String imageInvitationQrLogo) {
                this.imageInvitationQrLogo = imageInvitationQrLogo;
            }

            /**
             * Returns null when inviter was never set, and an empty InviterBean otherwise.
             */
            public InviterBean getInviter() {
                return inviter;
            }

            public void setInviter(InviterBean inviter) {
                this.inviter = inviter;
            }

            public String getIsRealNamed() {
                return isRealNamed;
            }

            public void setIsRealNamed(String isRealNamed) {
                this.isRealNamed = isRealNamed;
            }

            public String getIsSilenced() {
                return isSilenced;
            }

            public void setIsSilenced(String isSilenced) {
                this.isSilenced = isSilenced;
            }

            public String getIsShenHed() {
                return isShenHed;
            }

            public void setIsShenHed(String isShenHed) {
                this.isShenHed = isShenHed;
            }

            public String getIsCanceled() {
                return isCanceled;
            }

            public void setIsCanceled(String isCanceled) {
                this.isCanceled = isCanceled;
            }

            public double getInfoTradeAmountThisMonth() {
                return infoTradeAmountThisMonth;
            }

            public void setInfoTradeAmountThisMonth(double infoTradeAmountThisMonth) {
                this.infoTradeAmountThisMonth = infoTradeAmountThisMonth;
            }

            public int getInfoMerchantActivateThisMonth() {
                return infoMerchantActivateThisMonth;
            }

            public void setInfoMerchantActivateThisMonth(int infoMerchantActivateThisMonth) {
                this.infoMerchantActivateThisMonth = infoMerchantActivateThisMonth;
            }

            public int getInfoCountCompanions() {
                return infoCountCompanions;
            }

            public void setInfoCountCompanions(int infoCountCompanions) {
                this.infoCountCompanions = infoCountCompanions;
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

            public List<?> getCompanions() {
                return companions;
            }

            public void setCompanions(List<?> companions) {
                this.companions = companions;
            }

            public List<?> getMerchants() {
                return merchants;
            }

            public void setMerchants(List<?> merchants) {
                this.merchants = merchants;
            }

            /**
             * Declares no members, so every instance has the same content and equals compares
             * identity only.
             */
            public static class InviterBean {
            }
        }

        /**
         * Mirrors UpperBean field for field, yet the two share no common type, so code that
         * handles both must be written once per class.
         */
        public static class LowerBean {

            private int id;
            private String name;
            private String phone;
            private String invitationCode;
            private String imageHeadPic;
            private String imageInvitationQrLogo;
            /**
             * Typed as InviterBeanX, a separate empty class, so an InviterBean taken from upper
             * cannot be stored here.
             */
            private InviterBeanX inviter;
            private String isRealNamed;
            private String isSilenced;
            private String isShenHed;
            /**
             * Like the matching UpperBean fields, these status values are Strings that are null
             * until set.
             */
            private String isCanceled;
            /**
             * Defaults to 0.0 when unset, the same as in UpperBean.
             */
            private double infoTradeAmountThisMonth;
            private int infoMerchantActivateThisMonth;
            /**
             * An int count that reads 0 when unset.
             */
            private int infoCountCompanions;
            private String infoSmartLevel;
            private String infoTraditionLevel;
            /**
             * Wildcard lists whose elements read back only as Object; null until their setters
             * run.
             */
            private List<?> companions;
            private List<?> merchants;

            /**
             * Returns 0 when id was never set, as in UpperBean.
             */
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

            public String getImageInvitationQrLogo() {
                return imageInvitationQrLogo;
            }

            public void setImageInvitationQrLogo(String imageInvitationQrLogo) {
                this.imageInvitationQrLogo = imageInvitationQrLogo;
            }

            /**
             * Returns null when unset; setInviter accepts only an InviterBeanX.
             */
            public InviterBeanX getInviter() {
                return inviter;
            }

            public void setInviter(InviterBeanX inviter) {
                this.inviter = inviter;
            }

            public String getIsRealNamed() {
                return isRealNamed;
            }

            public void setIsRealNamed(String isRealNamed) {
                this.isRealNamed = isRealNamed;
            }

            public String getIsSilenced() {
                return isSilenced;
            }

            public void setIsSilenced(String isSilenced) {
                this.isSilenced = isSilenced;
            }

            public String getIsShenHed() {
                return isShenHed;
            }

            public void setIsShenHed(String isShenHed) {
                this.isShenHed = isShenHed;
            }

            public String getIsCanceled() {
                return isCanceled;
            }

            public void setIsCanceled(String isCanceled) {
                this.isCanceled = isCanceled;
            }

            public double getInfoTradeAmountThisMonth() {
                return infoTradeAmountThisMonth;
            }

            public void setInfoTradeAmountThisMonth(double infoTradeAmountThisMonth) {
                this.infoTradeAmountThisMonth = infoTradeAmountThisMonth;
            }

            public int getInfoMerchantActivateThisMonth() {
                return infoMerchantActivateThisMonth;
            }

            public void setInfoMerchantActivateThisMonth(int infoMerchantActivateThisMonth) {
                this.infoMerchantActivateThisMonth = infoMerchantActivateThisMonth;
            }

            public int getInfoCountCompanions() {
                return infoCountCompanions;
            }

            public void setInfoCountCompanions(int infoCountCompanions) {
                this.infoCountCompanions = infoCountCompanions;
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

            public List<?> getCompanions() {
                return companions;
            }

            public void setCompanions(List<?> companions) {
                this.companions = companions;
            }

            public List<?> getMerchants() {
                return merchants;
            }

            public void setMerchants(List<?> merchants) {
                this.merchants = merchants;
            }

            /**
             * Has no members, like InviterBean, but is a distinct type.
             */
            public static class InviterBeanX {
            }
        }
    }
}
