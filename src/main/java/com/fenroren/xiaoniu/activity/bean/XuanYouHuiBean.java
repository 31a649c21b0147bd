/*
 * Holds a response whose data is a list of DataBean entries, each with two prices, two long
 * values, a used flag, a selection flag and a nested CompanionBean carrying a long run of int,
 * double and String figures. Every field is read and written only through a getter and setter pair
 * that stores or returns the value as given, with no validation, copying or computed totals. The
 * selection flag is the one field given a starting value in code; every other field keeps Java's
 * default of zero, false or null until a setter fills it. Lists are held by reference, so changes
 * made through the list returned by getData reach this bean.
 */
package com.fenroren.xiaoniu.activity.bean;

import java.util.List;

public class XuanYouHuiBean {

    /**
     * Kept as a String, so a check against an expected code must use equals; == compares
     * references and can fail on equal text.
     */
    private String code;
    private String message;
    /**
     * Null until setData runs, and it may also be an empty list; callers that index into it or
     * loop over it need to handle both cases.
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

    /**
     * Stores the caller's list itself rather than a copy, so later additions or removals by the
     * caller show up here too.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry of the list, static nested so it is built without an outer instance. There is no
     * equals override, so two entries with the same id are still two separate objects, and nothing
     * here merges or rejects them.
     */
    public static class DataBean {

        /**
         * limitPrice and price are separate doubles with no check between them; a price above
         * limitPrice, or a negative value, is stored as given.
         */
        private double limitPrice;
        /**
         * id defaults to 0, so an entry whose id was never set cannot be told apart, by id alone,
         * from one whose id really is 0.
         */
        private int id;
        private String name;
        private double price;
        /**
         * validT0 and validT1 are stored as given; nothing here keeps them in order, so code that
         * treats them as a range must compare them itself.
         */
        private long validT0;
        private long validT1;
        /**
         * Defaults to false. Its getter is isIsUsed and its setter setIsUsed, so code looking for
         * a method named isUsed() finds nothing.
         */
        private boolean isUsed;
        private CompanionBean companion;
        /**
         * The only field initialised in code; the explicit false matches the boolean default, so a
         * new entry starts unselected either way. Only setSelect changes it.
         */
        private boolean isSelect=false;
        /**
         * 是否选中
         */
        public boolean isSelect() {
            return isSelect;
        }

        /**
         * Sets only this entry's flag; selecting one entry leaves every other entry in the list as
         * it was, so a single-choice list must clear the others itself.
         */
        public void setSelect(boolean select) {
            isSelect = select;
        }

        public double getLimitPrice() {
            return limitPrice;
        }

        public void setLimitPrice(double limitPrice) {
            this.limitPrice = limitPrice;
        }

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

        /**
         * Returns the stored double unchanged; binary doubles are not exact, for example 0.1 + 0.2
         * gives 0.30000000000000004, so display code may need to round.
         */
        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        /**
         * Returns the long unchanged; it is not converted to any date or time type here.
         */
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

        public boolean isIsUsed() {
            return isUsed;
        }

        public void setIsUsed(boolean isUsed) {
            this.isUsed = isUsed;
        }

        /**
         * Returns the nested companion, or null when none was set; reading any of its figures
         * needs a null check first.
         */
        public CompanionBean getCompanion() {
            return companion;
        }

        public void setCompanion(CompanionBean companion) {
            this.companion = companion;
        }

        /**
         * Groups identity strings, four flags kept as String rather than boolean, an inviter
         * object, two untyped lists and many figures. Most figures come as a this-month value, a
         * yesterday value and one with no period suffix, and several are split further into Direct
         * and Expand. No figure is computed from another here, so no total is checked against the
         * sum of its parts.
         */
        public static class CompanionBean {

            /**
             * Independent of the outer entry's id; the two are separate fields that nothing here
             * ties together.
             */
            private int id;
            /**
             * Name, phone, invitation code and image fields are plain Strings kept as given, with
             * no format or length check.
             */
            private String name;
            private String phone;
            private String invitationCode;
            private String imageHeadPic;
            private String imageInvitationQrLogo;
            private InviterBean inviter;
            /**
             * These four flags are Strings, so each can be null, empty or any text. No boolean
             * conversion happens here, so code testing them must compare with equals and decide
             * how to treat null.
             */
            private String isRealNamed;
            private String isSilenced;
            private String isShenHed;
            private String isCanceled;
            /**
             * Both levels are Strings, so ordering them needs a numeric parse; compared as text,
             * "10" sorts before "9".
             */
            private String infoSmartLevel;
            private String infoTraditionLevel;
            /**
             * Count fields are ints that default to 0, so a count that was never set reads the
             * same as a real zero.
             */
            private int infoCountCompanions;
            private int infoMerchantActivateThisMonth;
            private int infoMerchantActivateYesterday;
            private int infoMerchantActivate;
            private int infoMerchantActivateByDirectThisMonth;
            private int infoMerchantActivateByDirectYesterday;
            private int infoMerchantActivateByDirect;
            /**
             * The Expand counts sit beside the Direct counts, but nothing checks that the two add
             * up to the matching plain count: Direct 2, Expand 3 and infoMerchantActivateThisMonth
             * 6 are all stored as given.
             */
            private int infoMerchantActivateByExpandThisMonth;
            private int infoMerchantActivateByExpandYesterday;
            private int infoMerchantActivateByExpand;
            /**
             * Device activation counts follow the same three periods and the same Direct and
             * Expand split as the merchant counts, all as ints.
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
             * The Direct and Expand trade amounts are ints, while the this-month and yesterday
             * totals further down are doubles. Adding an int to a double promotes the int, so 3 +
             * 4.5 gives 7.5.
             */
            private int infoTradeAmountByDirectThisMonth;
            private int infoTradeAmountByDirectYesterday;
            private int infoTradeAmountByDirect;
            private int infoTradeAmountByExpandThisMonth;
            private int infoTradeAmountByExpandYesterday;
            private int infoTradeAmountByExpand;
            /**
             * These two period totals are doubles and can carry a fraction, while infoTradeAmount,
             * beside them, is an int and cannot.
             */
            private double infoTradeAmountThisMonth;
            private double infoTradeAmountYesterday;
            private int infoTradeAmount;
            /**
             * Direct and Expand income keeps the same pattern: this-month and yesterday values are
             * doubles, and the value with no period suffix is an int.
             */
            private double infoIncomeByDirectThisMonth;
            private double infoIncomeByDirectYesterday;
            private int infoIncomeByDirect;
            private double infoIncomeByExpandThisMonth;
            private double infoIncomeByExpandYesterday;
            private int infoIncomeByExpand;
            /**
             * Trade, Good and Meeting income are ints in every period, so none of them can hold a
             * fraction.
             */
            private int infoIncomeByTradeThisMonth;
            private int infoIncomeByTradeYesterday;
            private int infoIncomeByTrade;
            private int infoIncomeByGoodThisMonth;
            private int infoIncomeByGoodYesterday;
            private int infoIncomeByGood;
            private int infoIncomeByMeetingThisMonth;
            private int infoIncomeByMeeting;
            private int infoIncomeByMeetingYesterday;
            /**
             * Both are doubles. Nothing here sums the Direct, Expand, Trade, Good and Meeting
             * parts into them, so each holds only what was last set.
             */
            private double infoIncomeThisMonth;
            private double infoIncomeYesterday;
            private int infoIncome;
            /**
             * Both lists use the wildcard type, so their elements read back as Object and must be
             * cast; apart from null, nothing can be added to them through these references.
             */
            private List<?> merchants;
            private List<?> companions;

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
             * Returns the inviter or null. InviterBean has no fields, so a non-null result tells
             * only that one was set.
             */
            public InviterBean getInviter() {
                return inviter;
            }

            public void setInviter(InviterBean inviter) {
                this.inviter = inviter;
            }

            /**
             * Returns the raw String with no conversion; null means it was never set.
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

            /**
             * Returns the int total, which carries no fraction even though the period totals
             * beside it are doubles.
             */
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

            /**
             * Returns the int total as set; it is not derived from infoIncomeThisMonth or
             * infoIncomeYesterday.
             */
            public int getInfoIncome() {
                return infoIncome;
            }

            public void setInfoIncome(int infoIncome) {
                this.infoIncome = infoIncome;
            }

            /**
             * Returns the stored list itself; its element type is unknown at compile time, so each
             * element comes back as Object.
             */
            public List<?> getMerchants() {
                return merchants;
            }

            /**
             * Accepts a list of any element type and keeps that same list, so later changes by the
             * caller are visible here.
             */
            public void setMerchants(List<?> merchants) {
                this.merchants = merchants;
            }

            public List<?> getCompanions() {
                return companions;
            }

            public void setCompanions(List<?> companions) {
                this.companions = companions;
            }

            /**
             * Declares no fields or methods, so every instance holds no data, and two instances
             * differ only by identity.
             */
            public static class InviterBean {
            }
        }
    }
}
