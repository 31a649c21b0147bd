/*
 * Holds a response as plain mutable objects: an envelope with a code, a message and a list of
 * DataBean records. Each record nests a MerchantBean and a CompanionBean, and the CompanionBean
 * nests an InviterBean. Every method here only stores or returns a field; none computes, validates
 * or copies anything. So objects passed to a setter are shared with the caller, and later changes
 * on either side are seen by both. Unset reference fields read as null and unset int fields read
 * as 0, so callers walking down the nesting need a null check at each level.
 */
package com.fenroren.xiaoniu.activity.bean;

import java.util.List;

/**
 * Top-level envelope. The code and message are kept as strings, so any status test has to compare
 * text, and nothing here ties the data list to a particular code value.
 */
public class JiJuXiangQingBean {

    private String code;
    private String message;
    /**
     * Null until setData is called; null and an empty list are different values, and iterating
     * over a null list throws NullPointerException.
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
     * Returns the stored list itself, so adding or removing elements through the result changes
     * this bean's contents.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One record of the data list; its scalar fields are returned unchanged, and its two nested
     * beans may each be null.
     */
    public static class DataBean {

        private String sn;
        private String typePos;
        private String typeApp;
        /**
         * Kept as a String rather than a boolean, so a check must use equals on the expected text,
         * and a null value matches neither outcome.
         */
        private String isActivate;
        /**
         * Primitive int, so an absent value cannot be told apart from a real 0.
         */
        private int activateTime;
        private MerchantBean merchant;
        private CompanionBean companion;

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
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

        public String getIsActivate() {
            return isActivate;
        }

        public void setIsActivate(String isActivate) {
            this.isActivate = isActivate;
        }

        public int getActivateTime() {
            return activateTime;
        }

        public void setActivateTime(int activateTime) {
            this.activateTime = activateTime;
        }

        public MerchantBean getMerchant() {
            return merchant;
        }

        public void setMerchant(MerchantBean merchant) {
            this.merchant = merchant;
        }

        public CompanionBean getCompanion() {
            return companion;
        }

        public void setCompanion(CompanionBean companion) {
            this.companion = companion;
        }

        /**
         * Merchant attached to a record; like the other nested types it is static, so it can be
         * created without an enclosing DataBean instance.
         */
        public static class MerchantBean {

            private int id;
            private String name;
            private String phone;
            /**
             * Both flags are strings, and no fixed set of values is enforced here.
             */
            private String isRegister;
            private String isActivated;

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

            public String getIsRegister() {
                return isRegister;
            }

            public void setIsRegister(String isRegister) {
                this.isRegister = isRegister;
            }

            public String getIsActivated() {
                return isActivated;
            }

            public void setIsActivated(String isActivated) {
                this.isActivated = isActivated;
            }
        }

        /**
         * Largest nested type; it mixes identity strings, string flags, int counters and two
         * untyped lists.
         */
        public static class CompanionBean {

            private int id;
            private String name;
            private String phone;
            private String invitationCode;
            private String imageHeadPic;
            private String imageInvitationQrLogo;
            /**
             * InviterBean declares no fields, so this reference can show that an object is present
             * but carries no values from it.
             */
            private InviterBean inviter;
            private String isRealNamed;
            private String isSilenced;
            private String isShenHed;
            private String isCanceled;
            /**
             * The five info counters are primitive ints, so each defaults to 0 and cannot
             * represent a missing value.
             */
            private int infoCountCompanions;
            private int infoTradeVolumeThisMonth;
            private int infoMerchantActivateThisMonth;
            private int infoIncomeThisMonth;
            private int infoAllIncome;

            /**
             * Wildcard element type: items read back as Object and must be cast, and no typed
             * element except null can be added through this reference.
             */
            private List<?> companions;
            private List<?> merchants;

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

            public int getInfoCountCompanions() {
                return infoCountCompanions;
            }

            /**
             * The parameter name drops the info prefix, but the method still writes
             * infoCountCompanions; setInfoTradeVolumeThisMonth follows the same pattern.
             */
            public void setInfoCountCompanions(int countCompanions) {
                this.infoCountCompanions = countCompanions;
            }

            public int getInfoTradeVolumeThisMonth() {
                return infoTradeVolumeThisMonth;
            }

            public void setInfoTradeVolumeThisMonth(int tradeVolumeThisMonth) {
                this.infoTradeVolumeThisMonth = tradeVolumeThisMonth;
            }

            public int getInfoMerchantActivateThisMonth() {
                return infoMerchantActivateThisMonth;
            }

            public void setInfoMerchantActivateThisMonth(int infoMerchantActivateThisMonth) {
                this.infoMerchantActivateThisMonth = infoMerchantActivateThisMonth;
            }

            public int getInfoIncomeThisMonth() {
                return infoIncomeThisMonth;
            }

            public void setInfoIncomeThisMonth(int infoIncomeThisMonth) {
                this.infoIncomeThisMonth = infoIncomeThisMonth;
            }

            public int getInfoAllIncome() {
                return infoAllIncome;
            }

            public void setInfoAllIncome(int infoAllIncome) {
                this.infoAllIncome = infoAllIncome;
            }

            /**
             * Returns the stored list with no copy, so the caller and this bean share it.
             */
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
             * Empty body with no fields or accessors, so an instance holds no state.
             */
            public static class InviterBean {
            }
        }
    }
}
