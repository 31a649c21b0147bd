/*
 * Plain data holders for a response made of a code, a message and a list of entries, each entry
 * linking to one nested companion record of counters and amounts. Setters assign fields directly
 * and getters return them unchanged, with no validation, conversion or computed value anywhere.
 * Data is reached by walking the getter chain DaiBean, DataBean, CompanionBean, InviterBean. No
 * call order is required, but a field read before its setter runs yields the Java default: null
 * for references, zero for numbers, false for booleans.
 */
package com.fenroren.xiaoniu.activity.bean;

import java.util.List;

/**
 * Declares no constructor, so Java supplies the public no-argument one and a new instance starts
 * with every field unset. It does not override equals or hashCode, so two instances with equal
 * contents still compare unequal unless they are the same object.
 */
public class DaiBean {

    /**
     * Held as text, not a number, so callers that branch on it must compare strings; it stays null
     * when never set.
     */
    private  String code;
    /**
     * Free text kept exactly as set; nothing here reads or formats it.
     */
    private  String message;
    /**
     * The entry list is stored by reference: setData keeps the caller's list and getData hands
     * back that same object, so edits made through either side are seen by both. Neither null nor
     * an empty list is rejected, so callers must check before iterating.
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
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * result changes this bean's contents.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Accepts any list, including null, and replaces the previous reference without merging it
     * with earlier entries.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested type, so it can be created on its own without an outer DaiBean instance; every
     * field is private and reached only through the accessor pairs below. Like the outer type it
     * keeps Object's identity equality, so list lookups by content will not match a freshly built
     * copy.
     */
    public static class DataBean {

        /**
         * Primitive int, so an entry whose id was never set reads as 0 rather than null and cannot
         * be told apart from a real id of 0.
         */
        private int id;
        /**
         * Both limitPrice and price are double and unrelated in code: nothing checks that one is
         * below or above the other, and either may be negative or zero as set.
         */
        private double limitPrice;
        private String name;
        private double price;
        /**
         * validT0 and validT1 are raw long values stored as given; no ordering between them is
         * enforced, so a validT1 below validT0 is kept as is, and both read 0 until set.
         */
        private long validT0;
        private long validT1;
        /**
         * Primitive boolean whose accessors are isIsUsed and setIsUsed rather than isUsed; an
         * unset value reads false, which looks the same as an explicit false.
         */
        private boolean isUsed;
        /**
         * Single reference to the nested record for this entry; it is null until set, so code
         * reading counters through getCompanion() must handle a missing companion first.
         */
        private CompanionBean companion;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public double getLimitPrice() {
            return limitPrice;
        }

        public void setLimitPrice(double limitPrice) {
            this.limitPrice = limitPrice;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public long getValidT0() {
            return validT0;
        }

        public void setValidT0(long validT0) {
            this.validT0 = validT0;
        }

        public long getValidT1() {
            return validT1;
        }

        public void setValidT1(long validT1) {
            this.validT1 = validT1;
        }

        /**
         * Bean introspection strips the is prefix and decapitalizes the rest: isIsUsed gives
         * IsUsed, and because its second letter s is lower case the first is lowered too, yielding
         * property isUsed, the same name setIsUsed yields, so both accessors pair up as one
         * property.
         */
        public boolean isIsUsed() {
            return isUsed;
        }

        public void setIsUsed(boolean isUsed) {
            this.isUsed = isUsed;
        }

        /**
         * Returns the stored companion object itself, so setters called on it change the data this
         * entry holds.
         */
        public CompanionBean getCompanion() {
            return companion;
        }

        /**
         * Replaces the link outright; passing null detaches the entry from any companion.
         */
        public void setCompanion(CompanionBean companion) {
            this.companion = companion;
        }

        /**
         * Static nested record of one companion: name, phone and code strings, status flags kept
         * as strings, two level strings, many int and double counters, and two untyped lists. All
         * figures are stored exactly as assigned; nothing computes one from another, so a total
         * and its ByDirect and ByExpand parts, or its ThisMonth and Yesterday figures, agree only
         * if whoever filled the object made them agree.
         */
        public static class CompanionBean {

            private int id;
            private String name;
            private String phone;
            /**
             * invitationCode, imageHeadPic and imageInvitationQrLogo are plain strings with no
             * format check; whatever text is set, including empty, is returned unchanged.
             */
            private String invitationCode;
            private String imageHeadPic;
            private String imageInvitationQrLogo;
            /**
             * Points to an InviterBean, which declares no fields, so even a non-null inviter
             * carries no readable data through this type.
             */
            private InviterBean inviter;
            /**
             * The four is-flags are String, not boolean, so a value read here cannot be used in a
             * condition directly; callers must compare the text, and null means the field was
             * never set.
             */
            private String isRealNamed;
            private String isSilenced;
            private String isShenHed;
            private String isCanceled;
            /**
             * Both level fields are strings, so any ordering of levels has to be done by the
             * caller; no comparison is provided here.
             */
            private String infoSmartLevel;
            private String infoTraditionLevel;
            /**
             * A stored count, not the size of the companions list: the two are set separately and
             * nothing keeps them equal.
             */
            private int infoCountCompanions;
            /**
             * Merchant counters come as a total plus ByDirect and ByExpand variants, each with
             * ThisMonth and Yesterday forms, all int; none is checked for being non-negative, and
             * a missing value reads 0.
             */
            private int infoMerchantActivateThisMonth;
            private int infoMerchantActivateYesterday;
            private int infoMerchantActivate;
            private int infoMerchantActivateByDirectThisMonth;
            private int infoMerchantActivateByDirectYesterday;
            private int infoMerchantActivateByDirect;
            private int infoMerchantActivateByExpandThisMonth;
            private int infoMerchantActivateByExpandYesterday;
            private int infoMerchantActivateByExpand;
            /**
             * Device counters follow the same nine-field layout as the merchant ones, also int,
             * with the same lack of cross-field checks.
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
             * The ByDirect and ByExpand trade amounts are int, so they hold whole numbers only;
             * passing a double to these setters will not compile without a cast, and a cast drops
             * the fraction, 12.75 becoming 12.
             */
            private int infoTradeAmountByDirectThisMonth;
            private int infoTradeAmountByDirectYesterday;
            private int infoTradeAmountByDirect;
            private int infoTradeAmountByExpandThisMonth;
            private int infoTradeAmountByExpandYesterday;
            private int infoTradeAmountByExpand;
            /**
             * Unlike the split amounts above, the overall trade amount for this month and
             * yesterday is double, so it keeps fractions; adding int parts into it widens them
             * without loss.
             */
            private double infoTradeAmountThisMonth;
            private double infoTradeAmountYesterday;
            /**
             * The running trade total is int while its monthly and daily counterparts are double,
             * so copying a double figure into it needs a cast that truncates toward zero, for
             * example 99.9 becomes 99.
             */
            private int infoTradeAmount;
            /**
             * Income by direct and by expand mixes types: the ThisMonth and Yesterday figures are
             * double while each total is int, the same split as the trade amounts.
             */
            private double infoIncomeByDirectThisMonth;
            private double infoIncomeByDirectYesterday;
            private int infoIncomeByDirect;
            private double infoIncomeByExpandThisMonth;
            private double infoIncomeByExpandYesterday;
            private int infoIncomeByExpand;
            /**
             * Trade, good and meeting income fields are all int, including their ThisMonth and
             * Yesterday forms, unlike the double direct and expand figures above.
             */
            private int infoIncomeByTradeThisMonth;
            private int infoIncomeByTradeYesterday;
            private int infoIncomeByTrade;
            private int infoIncomeByGoodThisMonth;
            private int infoIncomeByGoodYesterday;
            private int infoIncomeByGood;
            private int infoIncomeByMeetingThisMonth;
            private int infoIncomeByMeetingYesterday;
            private int infoIncomeByMeeting;
            /**
             * Overall income for this month and yesterday is double and independent of the
             * per-source fields above; no setter here updates it when those change.
             */
            private double infoIncomeThisMonth;
            private double infoIncomeYesterday;
            /**
             * Int total, read as 0 when unset; it is not recomputed from the ThisMonth, Yesterday
             * or per-source income fields.
             */
            private int infoIncome;
            /**
             * Declared as a wildcard list, so elements come back typed as Object and nothing but
             * null can be added through this reference; callers must cast each element to whatever
             * type the list was built with.
             */
            private List<?> companions;
            /**
             * Same wildcard typing as companions; its length is not tied to any of the merchant
             * counters above.
             */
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

            /**
             * Returns the flag text unchanged; a null result means no value was ever assigned.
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

            /**
             * Returns double, while getInfoTradeAmount returns int, so code combining the two gets
             * double arithmetic after widening.
             */
            public double getInfoTradeAmountThisMonth() {
                return infoTradeAmountThisMonth;
            }

            public void setInfoTradeAmountThisMonth(double infoTradeAmountThisMonth) {
                this.infoTradeAmountThisMonth = infoTradeAmountThisMonth;
            }

            public double getInfoTradeAmountYesterday() {
                return infoTradeAmountYesterday;
            }

            public void setInfoTradeAmountYesterday(double infoTradeAmountYesterday) {
                this.infoTradeAmountYesterday = infoTradeAmountYesterday;
            }

            public int getInfoTradeAmount() {
                return infoTradeAmount;
            }

            public void setInfoTradeAmount(int infoTradeAmount) {
                this.infoTradeAmount = infoTradeAmount;
            }

            public double getInfoIncomeByDirectThisMonth() {
                return infoIncomeByDirectThisMonth;
            }

            public void setInfoIncomeByDirectThisMonth(double infoIncomeByDirectThisMonth) {
                this.infoIncomeByDirectThisMonth = infoIncomeByDirectThisMonth;
            }

            public double getInfoIncomeByDirectYesterday() {
                return infoIncomeByDirectYesterday;
            }

            public void setInfoIncomeByDirectYesterday(double infoIncomeByDirectYesterday) {
                this.infoIncomeByDirectYesterday = infoIncomeByDirectYesterday;
            }

            public int getInfoIncomeByDirect() {
                return infoIncomeByDirect;
            }

            public void setInfoIncomeByDirect(int infoIncomeByDirect) {
                this.infoIncomeByDirect = infoIncomeByDirect;
            }

            public double getInfoIncomeByExpandThisMonth() {
                return infoIncomeByExpandThisMonth;
            }

            public void setInfoIncomeByExpandThisMonth(double infoIncomeByExpandThisMonth) {
                this.infoIncomeByExpandThisMonth = infoIncomeByExpandThisMonth;
            }

            public double getInfoIncomeByExpandYesterday() {
                return infoIncomeByExpandYesterday;
            }

            public void setInfoIncomeByExpandYesterday(double infoIncomeByExpandYesterday) {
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

            public double getInfoIncomeThisMonth() {
                return infoIncomeThisMonth;
            }

            public void setInfoIncomeThisMonth(double infoIncomeThisMonth) {
                this.infoIncomeThisMonth = infoIncomeThisMonth;
            }

            public double getInfoIncomeYesterday() {
                return infoIncomeYesterday;
            }

            public void setInfoIncomeYesterday(double infoIncomeYesterday) {
                this.infoIncomeYesterday = infoIncomeYesterday;
            }

            public int getInfoIncome() {
                return infoIncome;
            }

            public void setInfoIncome(int infoIncome) {
                this.infoIncome = infoIncome;
            }

            /**
             * Returns the stored list, not a copy, typed List<?>, so reading elements as a
             * specific type needs a cast, which throws ClassCastException at run time if an
             * element is of another type.
             */
            public List<?> getCompanions() {
                return companions;
            }

            /**
             * Any list type is accepted because of the wildcard, including null; the reference is
             * kept as is, so later changes by the caller show through.
             */
            public void setCompanions(List<?> companions) {
                this.companions = companions;
            }

            public List<?> getMerchants() {
                return merchants;
            }

            /**
             * Stores the caller's list as given, so it shares state with the caller just as
             * setCompanions does.
             */
            public void setMerchants(List<?> merchants) {
                this.merchants = merchants;
            }

            /**
             * Empty static type: no fields or accessors, so an instance set as inviter conveys
             * only that it is present, never any details.
             */
            public static class InviterBean {
            }
        }
    }
}
