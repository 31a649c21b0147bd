/*
 * Holds a result made of a code string, a message string and a list of DataBean records. Each
 * record carries one person's profile fields, several flags, monthly and daily money and count
 * figures, and two untyped lists. Every class here is a plain holder: each getter returns its
 * field exactly as stored and each setter replaces it. There are no checks, no defaults beyond
 * Java's own and no cross-field logic. Nothing keeps the totals consistent with one another, so
 * any sum or split that callers see is only what was put in.
 */
package com.fenroren.xiaoniu.activity.bean;

import java.util.List;

public class NewMyBean {

    /**
     * Kept as a String, not a number, so any comparison against a status value must compare
     * strings; it reads null when never set.
     */
    private String code;
    private String message;
    /**
     * Null until setData runs, so callers reading records must guard against both null and an
     * empty list.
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
        // Returns the stored list itself, not a copy, so changes a caller makes to it show up in
        // this bean.
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One record of the data list. Primitive fields read 0, 0.0 or false when never set, so a zero
     * cannot be told apart from an absent value. Object fields read null when never set.
     */
    public static class DataBean {

        private int id;
        private String name;
        private String phone;
        /**
         * Uses the Boolean wrapper, unlike the flags below, so it has three states: true, false,
         * and null when never set. Assigning getHasDevice() to a primitive boolean throws
         * NullPointerException in the null case.
         */
        private Boolean hasDevice;
        private String invitationCode;
        private String imageHeadPic;
        private String imageInvitationQrLogo;
        /**
         * InviterBean declares no fields, so this reference carries no data beyond being null or
         * not.
         */
        private InviterBean inviter;
        /**
         * A String, not a boolean, though the flags after it are booleans; tests on it must
         * compare string values.
         */
        private String isRealNamed;
        /**
         * Under JavaBeans naming, isIsSilenced and setIsSilenced map to a property named
         * isSilenced; the same pattern holds for the two flags below.
         */
        private boolean isSilenced;
        private boolean isShenHed;
        private boolean isCanceled;
        /**
         * The money figures are double, so sums of them can carry binary rounding error: for
         * example, 0.1 + 0.2 gives 0.30000000000000004. Round before display or equality tests.
         */
        private double infoTradeAmountThisMonth;
        private double infoTradeAmountByDirectThisMonth;
        private double infoIncomeByDirectThisMonth;
        private double infoTradeAmountByExpandThisMonth;
        private double infoIncomeByExpandThisMonth;
        /**
         * Set independently of the by-direct and by-expand fields above; nothing here checks that
         * it equals their sum.
         */
        private double infoIncomeThisMonth;
        private double infoIncome;
        /**
         * Counts are int, so they read 0 when never set and wrap to negative values past
         * 2147483647.
         */
        private int infoMerchantActivateThisMonth;
        private int infoCountNewCompanionsToday;
        private int infoCountCompanions;
        private int infoMerchantActivateByExpandYesterday;
        private int infoMerchantActivateByDirectYesterday;
        private int infoMerchantActivateByDirect;
        /**
         * Levels are held as free Strings, with no set of allowed values enforced here.
         */
        private String infoSmartLevel;
        private String infoTraditionLevel;
        /**
         * Wildcard list: elements come out as Object, and the compiler rejects adding anything but
         * null, so callers must cast each element to use it.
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

        public Boolean getHasDevice() {
            return hasDevice;
        }

        public void setHasDevice(Boolean hasDevice) {
            this.hasDevice = hasDevice;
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

        public boolean isIsSilenced() {
            return isSilenced;
        }

        public void setIsSilenced(boolean isSilenced) {
            this.isSilenced = isSilenced;
        }

        public boolean isIsShenHed() {
            return isShenHed;
        }

        public void setIsShenHed(boolean isShenHed) {
            this.isShenHed = isShenHed;
        }

        public boolean isIsCanceled() {
            return isCanceled;
        }

        public void setIsCanceled(boolean isCanceled) {
            this.isCanceled = isCanceled;
        }

        public double getInfoTradeAmountThisMonth() {
            return infoTradeAmountThisMonth;
        }

        public void setInfoTradeAmountThisMonth(double infoTradeAmountThisMonth) {
            this.infoTradeAmountThisMonth = infoTradeAmountThisMonth;
        }

        public double getInfoTradeAmountByDirectThisMonth() {
            return infoTradeAmountByDirectThisMonth;
        }

        public void setInfoTradeAmountByDirectThisMonth(double infoTradeAmountByDirectThisMonth) {
            this.infoTradeAmountByDirectThisMonth = infoTradeAmountByDirectThisMonth;
        }

        public double getInfoIncomeByDirectThisMonth() {
            return infoIncomeByDirectThisMonth;
        }

        public void setInfoIncomeByDirectThisMonth(double infoIncomeByDirectThisMonth) {
            this.infoIncomeByDirectThisMonth = infoIncomeByDirectThisMonth;
        }

        public double getInfoTradeAmountByExpandThisMonth() {
            return infoTradeAmountByExpandThisMonth;
        }

        public void setInfoTradeAmountByExpandThisMonth(double infoTradeAmountByExpandThisMonth) {
            this.infoTradeAmountByExpandThisMonth = infoTradeAmountByExpandThisMonth;
        }

        public double getInfoIncomeByExpandThisMonth() {
            return infoIncomeByExpandThisMonth;
        }

        public void setInfoIncomeByExpandThisMonth(double infoIncomeByExpandThisMonth) {
            this.infoIncomeByExpandThisMonth = infoIncomeByExpandThisMonth;
        }

        public double getInfoIncomeThisMonth() {
            return infoIncomeThisMonth;
        }

        public void setInfoIncomeThisMonth(double infoIncomeThisMonth) {
            this.infoIncomeThisMonth = infoIncomeThisMonth;
        }

        public double getInfoIncome() {
            return infoIncome;
        }

        public void setInfoIncome(double infoIncome) {
            this.infoIncome = infoIncome;
        }

        public int getInfoMerchantActivateThisMonth() {
            return infoMerchantActivateThisMonth;
        }

        public void setInfoMerchantActivateThisMonth(int infoMerchantActivateThisMonth) {
            this.infoMerchantActivateThisMonth = infoMerchantActivateThisMonth;
        }

        public int getInfoCountNewCompanionsToday() {
            return infoCountNewCompanionsToday;
        }

        public void setInfoCountNewCompanionsToday(int infoCountNewCompanionsToday) {
            this.infoCountNewCompanionsToday = infoCountNewCompanionsToday;
        }

        public int getInfoCountCompanions() {
            return infoCountCompanions;
        }

        public void setInfoCountCompanions(int infoCountCompanions) {
            this.infoCountCompanions = infoCountCompanions;
        }

        public int getInfoMerchantActivateByExpandYesterday() {
            return infoMerchantActivateByExpandYesterday;
        }

        public void setInfoMerchantActivateByExpandYesterday(int infoMerchantActivateByExpandYesterday) {
            this.infoMerchantActivateByExpandYesterday = infoMerchantActivateByExpandYesterday;
        }

        public int getInfoMerchantActivateByDirectYesterday() {
            return infoMerchantActivateByDirectYesterday;
        }

        public void setInfoMerchantActivateByDirectYesterday(int infoMerchantActivateByDirectYesterday) {
            this.infoMerchantActivateByDirectYesterday = infoMerchantActivateByDirectYesterday;
        }

        public int getInfoMerchantActivateByDirect() {
            return infoMerchantActivateByDirect;
        }

        public void setInfoMerchantActivateByDirect(int infoMerchantActivateByDirect) {
            this.infoMerchantActivateByDirect = infoMerchantActivateByDirect;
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
         * Has no fields or methods, so an instance holds no state. Two instances differ only by
         * identity, since equals is inherited from Object.
         */
        public static class InviterBean {
        }
    }
}
