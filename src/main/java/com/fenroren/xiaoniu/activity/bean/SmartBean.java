/*
 * Holds a result made of a code string, a message string and one DataBean describing a single
 * record. That record has an sn string, two type strings, an activation flag and time, and two
 * nested objects: a MerchantBean and a CompanionBean. Every accessor only reads or replaces its
 * own field. The nested objects are therefore null until their setters run, and the primitive
 * fields read 0 until set. CompanionBean repeats many names from NewMyBean.DataBean but with
 * different Java types, which matters when moving values between the two.
 */
package com.fenroren.xiaoniu.activity.bean;

import java.util.List;

public class SmartBean {

    private String code;
    private String message;
    /**
     * Null until setData runs; read merchant and companion through it only after a null check at
     * each level.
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

        private String sn;
        private String typePos;
        private String typeApp;
        /**
         * The activation state is a String, not a boolean, so checks must compare string values;
         * SnHuBean2 keeps the same name as a boolean.
         */
        private String isActivate;
        /**
         * An int, so it holds values up to 2147483647. SnHuBean2 keeps a field of the same name as
         * long, so copying from there needs a narrowing cast that can change large values.
         */
        private int activateTime;
        /**
         * Either nested object may be null on its own; nothing here ties the presence of one to
         * the other.
         */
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

        /**
         * Returns the stored object itself, so changes made through it show up in this record.
         */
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
         * A flat holder for the merchant side of the record. Its two status fields are Strings, so
         * they hold whatever text was set, with no fixed set of values enforced here.
         */
        public static class MerchantBean {

            /**
             * A primitive int, so an unset id reads 0 rather than null.
             */
            private int id;
            private String name;
            private String phone;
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
         * The companion side of the record. Its flags are Strings and its counters and income
         * figures are int. NewMyBean.DataBean keeps same-named flags as boolean and income as
         * double, so values copied between the two need explicit conversion.
         */
        public static class CompanionBean {

            private int id;
            private String name;
            private String phone;
            private String invitationCode;
            private String imageHeadPic;
            private String imageInvitationQrLogo;
            private InviterBean inviter;
            private String isRealNamed;
            /**
             * Unlike the boolean isSilenced in NewMyBean.DataBean, these three flags are Strings
             * stored as-is, so they can be null and can hold any text.
             */
            private String isSilenced;
            private String isShenHed;
            private String isCanceled;
            private int infoCountCompanions;
            private int infoTradeVolumeThisMonth;
            private int infoMerchantActivateThisMonth;
            /**
             * Income is int here, so it holds whole units only. A fractional amount must be
             * rounded or truncated by whoever sets it: for example, (int) 12.9 gives 12.
             */
            private int infoIncomeThisMonth;
            private int infoAllIncome;
            /**
             * Wildcard lists: elements come out as Object and must be cast, and only null can be
             * added through this type.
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

            public void setInfoCountCompanions(int infoCountCompanions) {
                this.infoCountCompanions = infoCountCompanions;
            }

            public int getInfoTradeVolumeThisMonth() {
                return infoTradeVolumeThisMonth;
            }

            public void setInfoTradeVolumeThisMonth(int infoTradeVolumeThisMonth) {
                this.infoTradeVolumeThisMonth = infoTradeVolumeThisMonth;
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
             * Has no fields, so an inviter object carries no data. It is a separate type from
             * NewMyBean.DataBean.InviterBean despite having the same simple name.
             */
            public static class InviterBean {
            }
        }
    }
}
