/*
 * Defines a plain data holder: an outer object carrying a message string, a code string and a list
 * of DataBean records. Each DataBean carries contact fields, String-typed status flags, an inviter
 * object, two untyped lists and many int counters. Every field is reached through a matching
 * getter and setter that only read or assign it, so nothing here parses, validates, computes or
 * enforces any relation between values. Readers must cope with null in every reference field left
 * unset and 0 in every int field left unset.
 */
package com.fenroren.xiaoniu.activity.bean;

import java.util.List;

/**
 * Its three fields start as null and stay null until the matching setter runs. A reader should
 * null-check getData() before iterating, and compare getCode() with equals rather than == because
 * it is a String.
 */
public class TongxunluBean {

    /**
     * Free-text message, stored and returned unchanged with no trimming or default.
     */
    private String message;
    /**
     * Kept as a String, not a number, so a value such as "0" must be compared as text. Parsing it
     * is left to the caller, and Integer.parseInt would throw NumberFormatException on non-numeric
     * text.
     */
    private String code;
    /**
     * The list object itself is held, so changes made to it through any other reference to the
     * same list show up here too.
     */
    private List<DataBean> data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns the same list reference that was stored, or null if setData was never called. An
     * empty list and a null list are distinct cases the caller must handle.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Assigns the reference without copying, so the caller and this object share one list
     * afterwards.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One record inside data. Counters use primitive int, so an unset counter reads as 0 and
     * cannot be told apart from a real zero. Reference fields read as null until set.
     */
    public static class DataBean {

        private String phone;
        private String name;
        /**
         * Primitive int, 0 until set, which is the same value a record has if its id was never
         * supplied.
         */
        private int id;
        /**
         * Boxed Boolean, so it has three states: true, false and null, the last being the default
         * when never set.
         */
        private Boolean hasDevice;
        /**
         * Plain text with no format check; null until set.
         */
        private String invitationCode;
        private String imageHeadPic;
        private String imageInvitationQrLogo;
        private InviterBean inviter;
        /**
         * These four flags are Strings rather than booleans, so their values are compared as text
         * with equals. Each is null when unset, so a null check must come first to avoid a
         * NullPointerException on getIsRealNamed().equals(...).
         */
        private String isRealNamed;
        private String isSilenced;
        private String isShenHed;
        private String isCanceled;
        /**
         * Levels are kept as text, so ordering them numerically needs an explicit parse by the
         * reader.
         */
        private String infoSmartLevel;
        private String infoTraditionLevel;
        /**
         * An independent count that nothing here ties to companions.size(). The two can disagree,
         * for example infoCountCompanions = 5 while companions holds 0 elements.
         */
        private int infoCountCompanions;
        /**
         * Merchant counters come in triples: a ThisMonth value, a Yesterday value and an
         * unsuffixed value. Each is set on its own and none is computed from another.
         */
        private int infoMerchantActivateThisMonth;
        private int infoMerchantActivateYesterday;
        private int infoMerchantActivate;
        /**
         * The ByDirect and ByExpand triples sit beside the unsuffixed ones, but no code adds them
         * up. Setting infoMerchantActivateByDirect = 3 and infoMerchantActivateByExpand = 4 leaves
         * infoMerchantActivate at whatever was set, possibly 0 rather than 7.
         */
        private int infoMerchantActivateByDirectThisMonth;
        private int infoMerchantActivateByDirectYesterday;
        private int infoMerchantActivateByDirect;
        private int infoMerchantActivateByExpandThisMonth;
        private int infoMerchantActivateByExpandYesterday;
        private int infoMerchantActivateByExpand;
        /**
         * Device counters repeat the same ThisMonth / Yesterday / unsuffixed layout, split again
         * into ByDirect and ByExpand, again with no derived totals.
         */
        private int infoDeviceActivateThisMonth;
        private int infoDeviceActivateYesterday;
        private int infoDeviceActivate;
        private int infoDeviceActivateByDirectThisMonth;
        private int infoDeviceActivateByDirectYesterday;
        private int infoDeviceActivateByDirect;
        private int infoDeviceActivateByExpandThisMonth;
        private int infoDeviceActivateByExpandYesterday;
        private int infoDeviceActivateByExpand;
        /**
         * Trade amounts are int, so they hold whole numbers only, between -2,147,483,648 and
         * 2,147,483,647. A caller summing two of them can overflow: 1,500,000,000 + 1,500,000,000
         * wraps to -1,294,967,296 unless widened to long first.
         */
        private int infoTradeAmountByDirectThisMonth;
        private int infoTradeAmountByDirectYesterday;
        private int infoTradeAmountByDirect;
        private int infoTradeAmountByExpandThisMonth;
        private int infoTradeAmountByExpandYesterday;
        private int infoTradeAmountByExpand;
        /**
         * These three follow the By-split fields but are stored just as independently; no getter
         * here returns a sum.
         */
        private int infoTradeAmountThisMonth;
        private int infoTradeAmountYesterday;
        private int infoTradeAmount;
        /**
         * Income counters are split five ways (ByDirect, ByExpand, ByTrade, ByGood and ByMeeting),
         * each with ThisMonth, Yesterday and unsuffixed forms. Three unsplit income fields follow
         * them.
         */
        private int infoIncomeByDirectThisMonth;
        private int infoIncomeByDirectYesterday;
        private int infoIncomeByDirect;
        private int infoIncomeByExpandThisMonth;
        private int infoIncomeByExpandYesterday;
        private int infoIncomeByExpand;
        private int infoIncomeByTradeThisMonth;
        private int infoIncomeByTradeYesterday;
        private int infoIncomeByTrade;
        private int infoIncomeByGoodThisMonth;
        private int infoIncomeByGoodYesterday;
        private int infoIncomeByGood;
        /**
         * In this triple the unsuffixed field is declared before the Yesterday one; declaration
         * order does not change what any getter or setter returns.
         */
        private int infoIncomeByMeetingThisMonth;
        private int infoIncomeByMeeting;
        private int infoIncomeByMeetingYesterday;
        /**
         * Like the other counters, these are plain stored ints; income totals are not recomputed
         * from the five split groups.
         */
        private int infoIncomeThisMonth;
        private int infoIncomeYesterday;
        private int infoIncome;
        /**
         * Wildcard lists: elements come out typed as Object, and callers cannot add anything but
         * null through a List<?> reference. Building the list must therefore happen before
         * setCompanions or setMerchants.
         */
        private List<?> companions;
        private List<?> merchants;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returns 0 for a record whose id was never set.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Returns the boxed value. Assigning it to a primitive boolean auto-unboxes and throws
         * NullPointerException when the field is null, so Boolean.TRUE.equals(getHasDevice()) is
         * the null-tolerant test.
         */
        public Boolean getHasDevice() {
            return hasDevice;
        }

        /**
         * Accepts null, which puts the field back into its unset state.
         */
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

        /**
         * Returns the raw flag text or null; callers decide which text counts as set.
         */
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

        /**
         * Returns the stored count as set, not the size of getCompanions().
         */
        public int getInfoCountCompanions() {
            return infoCountCompanions;
        }

        public void setInfoCountCompanions(int infoCountCompanions) {
            this.infoCountCompanions = infoCountCompanions;
        }

        public int getInfoMerchantActivateThisMonth() {
            return infoMerchantActivateThisMonth;
        }

        public void setInfoMerchantActivateThisMonth(int infoMerchantActivateThisMonth) {
            this.infoMerchantActivateThisMonth = infoMerchantActivateThisMonth;
        }

        public int getInfoMerchantActivateYesterday() {
            return infoMerchantActivateYesterday;
        }

        public void setInfoMerchantActivateYesterday(int infoMerchantActivateYesterday) {
            this.infoMerchantActivateYesterday = infoMerchantActivateYesterday;
        }

        /**
         * Returns only what setInfoMerchantActivate stored; it does not combine the ByDirect and
         * ByExpand values.
         */
        public int getInfoMerchantActivate() {
            return infoMerchantActivate;
        }

        public void setInfoMerchantActivate(int infoMerchantActivate) {
            this.infoMerchantActivate = infoMerchantActivate;
        }

        public int getInfoMerchantActivateByDirectThisMonth() {
            return infoMerchantActivateByDirectThisMonth;
        }

        public void setInfoMerchantActivateByDirectThisMonth(int infoMerchantActivateByDirectThisMonth) {
            this.infoMerchantActivateByDirectThisMonth = infoMerchantActivateByDirectThisMonth;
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

        public int getInfoMerchantActivateByExpandThisMonth() {
            return infoMerchantActivateByExpandThisMonth;
        }

        public void setInfoMerchantActivateByExpandThisMonth(int infoMerchantActivateByExpandThisMonth) {
            this.infoMerchantActivateByExpandThisMonth = infoMerchantActivateByExpandThisMonth;
        }

        public int getInfoMerchantActivateByExpandYesterday() {
            return infoMerchantActivateByExpandYesterday;
        }

        public void setInfoMerchantActivateByExpandYesterday(int infoMerchantActivateByExpandYesterday) {
            this.infoMerchantActivateByExpandYesterday = infoMerchantActivateByExpandYesterday;
        }

        public int getInfoMerchantActivateByExpand() {
            return infoMerchantActivateByExpand;
        }

        public void setInfoMerchantActivateByExpand(int infoMerchantActivateByExpand) {
            this.infoMerchantActivateByExpand = infoMerchantActivateByExpand;
        }

        public int getInfoDeviceActivateThisMonth() {
            return infoDeviceActivateThisMonth;
        }

        public void setInfoDeviceActivateThisMonth(int infoDeviceActivateThisMonth) {
            this.infoDeviceActivateThisMonth = infoDeviceActivateThisMonth;
        }

        public int getInfoDeviceActivateYesterday() {
            return infoDeviceActivateYesterday;
        }

        public void setInfoDeviceActivateYesterday(int infoDeviceActivateYesterday) {
            this.infoDeviceActivateYesterday = infoDeviceActivateYesterday;
        }

        /**
         * Returns the stored device total, independent of the ByDirect and ByExpand device fields.
         */
        public int getInfoDeviceActivate() {
            return infoDeviceActivate;
        }

        public void setInfoDeviceActivate(int infoDeviceActivate) {
            this.infoDeviceActivate = infoDeviceActivate;
        }

        public int getInfoDeviceActivateByDirectThisMonth() {
            return infoDeviceActivateByDirectThisMonth;
        }

        public void setInfoDeviceActivateByDirectThisMonth(int infoDeviceActivateByDirectThisMonth) {
            this.infoDeviceActivateByDirectThisMonth = infoDeviceActivateByDirectThisMonth;
        }

        public int getInfoDeviceActivateByDirectYesterday() {
            return infoDeviceActivateByDirectYesterday;
        }

        public void setInfoDeviceActivateByDirectYesterday(int infoDeviceActivateByDirectYesterday) {
            this.infoDeviceActivateByDirectYesterday = infoDeviceActivateByDirectYesterday;
        }

        public int getInfoDeviceActivateByDirect() {
            return infoDeviceActivateByDirect;
        }

        public void setInfoDeviceActivateByDirect(int infoDeviceActivateByDirect) {
            this.infoDeviceActivateByDirect = infoDeviceActivateByDirect;
        }

        public int getInfoDeviceActivateByExpandThisMonth() {
            return infoDeviceActivateByExpandThisMonth;
        }

        public void setInfoDeviceActivateByExpandThisMonth(int infoDeviceActivateByExpandThisMonth) {
            this.infoDeviceActivateByExpandThisMonth = infoDeviceActivateByExpandThisMonth;
        }

        public int getInfoDeviceActivateByExpandYesterday() {
            return infoDeviceActivateByExpandYesterday;
        }

        public void setInfoDeviceActivateByExpandYesterday(int infoDeviceActivateByExpandYesterday) {
            this.infoDeviceActivateByExpandYesterday = infoDeviceActivateByExpandYesterday;
        }

        public int getInfoDeviceActivateByExpand() {
            return infoDeviceActivateByExpand;
        }

        public void setInfoDeviceActivateByExpand(int infoDeviceActivateByExpand) {
            this.infoDeviceActivateByExpand = infoDeviceActivateByExpand;
        }

        public int getInfoTradeAmountByDirectThisMonth() {
            return infoTradeAmountByDirectThisMonth;
        }

        public void setInfoTradeAmountByDirectThisMonth(int infoTradeAmountByDirectThisMonth) {
            this.infoTradeAmountByDirectThisMonth = infoTradeAmountByDirectThisMonth;
        }

        public int getInfoTradeAmountByDirectYesterday() {
            return infoTradeAmountByDirectYesterday;
        }

        public void setInfoTradeAmountByDirectYesterday(int infoTradeAmountByDirectYesterday) {
            this.infoTradeAmountByDirectYesterday = infoTradeAmountByDirectYesterday;
        }

        public int getInfoTradeAmountByDirect() {
            return infoTradeAmountByDirect;
        }

        public void setInfoTradeAmountByDirect(int infoTradeAmountByDirect) {
            this.infoTradeAmountByDirect = infoTradeAmountByDirect;
        }

        public int getInfoTradeAmountByExpandThisMonth() {
            return infoTradeAmountByExpandThisMonth;
        }

        public void setInfoTradeAmountByExpandThisMonth(int infoTradeAmountByExpandThisMonth) {
            this.infoTradeAmountByExpandThisMonth = infoTradeAmountByExpandThisMonth;
        }

        public int getInfoTradeAmountByExpandYesterday() {
            return infoTradeAmountByExpandYesterday;
        }

        public void setInfoTradeAmountByExpandYesterday(int infoTradeAmountByExpandYesterday) {
            this.infoTradeAmountByExpandYesterday = infoTradeAmountByExpandYesterday;
        }

        public int getInfoTradeAmountByExpand() {
            return infoTradeAmountByExpand;
        }

        public void setInfoTradeAmountByExpand(int infoTradeAmountByExpand) {
            this.infoTradeAmountByExpand = infoTradeAmountByExpand;
        }

        public int getInfoTradeAmountThisMonth() {
            return infoTradeAmountThisMonth;
        }

        public void setInfoTradeAmountThisMonth(int infoTradeAmountThisMonth) {
            this.infoTradeAmountThisMonth = infoTradeAmountThisMonth;
        }

        public int getInfoTradeAmountYesterday() {
            return infoTradeAmountYesterday;
        }

        public void setInfoTradeAmountYesterday(int infoTradeAmountYesterday) {
            this.infoTradeAmountYesterday = infoTradeAmountYesterday;
        }

        /**
         * Reports the stored value. If the by-direct and by-expand amounts need combining, the
         * caller does it and must watch for int overflow.
         */
        public int getInfoTradeAmount() {
            return infoTradeAmount;
        }

        public void setInfoTradeAmount(int infoTradeAmount) {
            this.infoTradeAmount = infoTradeAmount;
        }

        public int getInfoIncomeByDirectThisMonth() {
            return infoIncomeByDirectThisMonth;
        }

        public void setInfoIncomeByDirectThisMonth(int infoIncomeByDirectThisMonth) {
            this.infoIncomeByDirectThisMonth = infoIncomeByDirectThisMonth;
        }

        public int getInfoIncomeByDirectYesterday() {
            return infoIncomeByDirectYesterday;
        }

        public void setInfoIncomeByDirectYesterday(int infoIncomeByDirectYesterday) {
            this.infoIncomeByDirectYesterday = infoIncomeByDirectYesterday;
        }

        public int getInfoIncomeByDirect() {
            return infoIncomeByDirect;
        }

        public void setInfoIncomeByDirect(int infoIncomeByDirect) {
            this.infoIncomeByDirect = infoIncomeByDirect;
        }

        public int getInfoIncomeByExpandThisMonth() {
            return infoIncomeByExpandThisMonth;
        }

        public void setInfoIncomeByExpandThisMonth(int infoIncomeByExpandThisMonth) {
            this.infoIncomeByExpandThisMonth = infoIncomeByExpandThisMonth;
        }

        public int getInfoIncomeByExpandYesterday() {
            return infoIncomeByExpandYesterday;
        }

        public void setInfoIncomeByExpandYesterday(int infoIncomeByExpandYesterday) {
            this.infoIncomeByExpandYesterday = infoIncomeByExpandYesterday;
        }

        public int getInfoIncomeByExpand() {
            return infoIncomeByExpand;
        }

        public void setInfoIncomeByExpand(int infoIncomeByExpand) {
            this.infoIncomeByExpand = infoIncomeByExpand;
        }

        public int getInfoIncomeByTradeThisMonth() {
            return infoIncomeByTradeThisMonth;
        }

        public void setInfoIncomeByTradeThisMonth(int infoIncomeByTradeThisMonth) {
            this.infoIncomeByTradeThisMonth = infoIncomeByTradeThisMonth;
        }

        public int getInfoIncomeByTradeYesterday() {
            return infoIncomeByTradeYesterday;
        }

        public void setInfoIncomeByTradeYesterday(int infoIncomeByTradeYesterday) {
            this.infoIncomeByTradeYesterday = infoIncomeByTradeYesterday;
        }

        public int getInfoIncomeByTrade() {
            return infoIncomeByTrade;
        }

        public void setInfoIncomeByTrade(int infoIncomeByTrade) {
            this.infoIncomeByTrade = infoIncomeByTrade;
        }

        public int getInfoIncomeByGoodThisMonth() {
            return infoIncomeByGoodThisMonth;
        }

        public void setInfoIncomeByGoodThisMonth(int infoIncomeByGoodThisMonth) {
            this.infoIncomeByGoodThisMonth = infoIncomeByGoodThisMonth;
        }

        public int getInfoIncomeByGoodYesterday() {
            return infoIncomeByGoodYesterday;
        }

        public void setInfoIncomeByGoodYesterday(int infoIncomeByGoodYesterday) {
            this.infoIncomeByGoodYesterday = infoIncomeByGoodYesterday;
        }

        public int getInfoIncomeByGood() {
            return infoIncomeByGood;
        }

        public void setInfoIncomeByGood(int infoIncomeByGood) {
            this.infoIncomeByGood = infoIncomeByGood;
        }

        public int getInfoIncomeByMeetingThisMonth() {
            return infoIncomeByMeetingThisMonth;
        }

        public void setInfoIncomeByMeetingThisMonth(int infoIncomeByMeetingThisMonth) {
            this.infoIncomeByMeetingThisMonth = infoIncomeByMeetingThisMonth;
        }

        public int getInfoIncomeByMeeting() {
            return infoIncomeByMeeting;
        }

        public void setInfoIncomeByMeeting(int infoIncomeByMeeting) {
            this.infoIncomeByMeeting = infoIncomeByMeeting;
        }

        public int getInfoIncomeByMeetingYesterday() {
            return infoIncomeByMeetingYesterday;
        }

        public void setInfoIncomeByMeetingYesterday(int infoIncomeByMeetingYesterday) {
            this.infoIncomeByMeetingYesterday = infoIncomeByMeetingYesterday;
        }

        public int getInfoIncomeThisMonth() {
            return infoIncomeThisMonth;
        }

        public void setInfoIncomeThisMonth(int infoIncomeThisMonth) {
            this.infoIncomeThisMonth = infoIncomeThisMonth;
        }

        public int getInfoIncomeYesterday() {
            return infoIncomeYesterday;
        }

        public void setInfoIncomeYesterday(int infoIncomeYesterday) {
            this.infoIncomeYesterday = infoIncomeYesterday;
        }

        /**
         * Returns the stored total as set. With infoIncomeByTrade = 10 and infoIncomeByGood = 20
         * set but setInfoIncome never called, this returns 0.
         */
        public int getInfoIncome() {
            return infoIncome;
        }

        public void setInfoIncome(int infoIncome) {
            this.infoIncome = infoIncome;
        }

        /**
         * Returns the stored list reference or null; the caller must cast elements from Object.
         */
        public List<?> getCompanions() {
            return companions;
        }

        /**
         * Stores the given reference as is, so later changes to that list by the caller are
         * visible through getCompanions.
         */
        public void setCompanions(List<?> companions) {
            this.companions = companions;
        }

        /**
         * Same contract as getCompanions: the stored reference or null, with Object-typed
         * elements.
         */
        public List<?> getMerchants() {
            return merchants;
        }

        /**
         * Stores the reference without copying, shared with the caller from then on.
         */
        public void setMerchants(List<?> merchants) {
            this.merchants = merchants;
        }

        public static class InviterBean {
        }
    }
}
