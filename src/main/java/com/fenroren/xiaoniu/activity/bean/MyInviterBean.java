/*
 * Holds a reply made of a status code, a message and one nested record of account data, with every
 * value moved in and out by plain getters and setters. The nested DataBean keeps identity fields,
 * several Y/N flags held as strings, and many whole-number counters. Each counter comes in three
 * forms: total, this month and yesterday. Most counter groups also split into "ByDirect" and
 * "ByExpand" variants. No method validates, derives or cross-checks any value. Whatever a caller
 * sets is returned unchanged, and anything never set stays null for objects and 0 for ints.
 */
package com.fenroren.xiaoniu.activity.bean;

import java.util.List;

/**
 * The outer object is only an envelope around code, message and data. It has no constructor logic,
 * so a new instance starts with all three fields null until a setter or other caller fills them.
 */
public class MyInviterBean {

    /**
     * The status code is kept as a String rather than a number, so callers compare it as text, for
     * example with "0".equals(getCode()), which also avoids a null dereference when the code was
     * never set.
     */
    private String code;
    /**
     * The message is stored and returned verbatim and may be null.
     */
    private String message;
    /**
     * The nested payload has no default instance, so getData() returns null until setData is
     * called; callers should check it before reading any counter.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    /**
     * Assigns without checks, so null or an empty string is accepted and later returned as is.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage()  {
        return message;
    }

    public void setMessage(String message)  {
        this.message = message;
    }

    /**
     * Returns the same DataBean reference that was stored, so changes made through it are visible
     * to every holder of this envelope.
     */
    public DataBean getData()  {
        return data;
    }

    public void setData(DataBean data)  {
        this.data = data;
    }

    /**
     * The sample comment inside this class lists keys whose names repeat the field names below,
     * with example values such as "N", "Y", 0 and empty lists. Every field is independent: no
     * setter updates another field, and no total is recomputed from its parts.
     */
    public static class DataBean {
        /**
         * id : 2
         * imageHeadPic : 头像地址
         * imageInvitationQrLogo : null
         * isRealNamed : N
         * isSilenced : Y
         * isShenHed : N
         * isCanceled : N
         * infoSmartLevel : Y
         * infoTraditionLevel : N
         * infoCountCompanions : 0
         * infoMerchantActivateThisMonth : 0
         * infoMerchantActivateYesterday : 0
         * infoMerchantActivate : 0
         * infoMerchantActivateByDirectThisMonth : 0
         * infoMerchantActivateByDirectYesterday : 0
         * infoMerchantActivateByDirect : 0
         * infoMerchantActivateByExpandThisMonth : 0
         * infoMerchantActivateByExpandYesterday : 0
         * infoMerchantActivateByExpand : 0
         * infoDeviceActivateThisMonth : 0
         * infoDeviceActivateYesterday : 0
         * infoDeviceActivate : 0
         * infoDeviceActivateByDirectThisMonth : 0
         * infoDeviceActivateByDirectYesterday : 0
         * infoDeviceActivateByDirect : 0
         * infoDeviceActivateByExpandThisMonth : 0
         * infoDeviceActivateByExpandYesterday : 0
         * infoDeviceActivateByExpand : 0
         * infoTradeAmountByDirectThisMonth : 0
         * infoTradeAmountByDirectYesterday : 0
         * infoTradeAmountByDirect : 0
         * infoTradeAmountByExpandThisMonth : 0
         * infoTradeAmountByExpandYesterday : 0
         * infoTradeAmountByExpand : 0
         * infoTradeAmountThisMonth : 0
         * infoTradeAmountYesterday : 0
         * infoTradeAmount : 0
         * infoIncomeByDirectThisMonth : 0
         * infoIncomeByDirectYesterday : 0
         * infoIncomeByDirect : 0
         * infoIncomeByExpandThisMonth : 0
         * infoIncomeByExpandYesterday : 0
         * infoIncomeByExpand : 0
         * infoIncomeByTradeThisMonth : 0
         * infoIncomeByTradeYesterday : 0
         * infoIncomeByTrade : 0
         * infoIncomeByGoodThisMonth : 0
         * infoIncomeByGoodYesterday : 0
         * infoIncomeByGood : 0
         * infoIncomeByMeetingThisMonth : 0
         * infoIncomeByMeetingYesterday : 0
         * infoIncomeByMeeting : 0
         * infoIncomeThisMonth : 0
         * infoIncomeYesterday : 0
         * infoIncome : 0
         * companions : []
         * merchants : []
         */

        private int id;
        /**
         * The name, phone and invitationCode fields, like inviter, do not appear in the sample
         * comment above, so nothing in this class gives them example values; they stay null unless
         * set.
         */
        private String name;
        private String phone;
        private String invitationCode;
        /**
         * In the sample, imageHeadPic holds text, not image data. Per the sample,
         * imageInvitationQrLogo may be null.
         */
        private String imageHeadPic;
        private String imageInvitationQrLogo;
        /**
         * The inviter field is typed as the nested InviterBean, which declares no members, so an
         * instance placed here carries no readable data beyond its own existence.
         */
        private InviterBean inviter;
        /**
         * These four flags are Strings, not booleans; the sample shows the values "Y" and "N".
         * Test them with "Y".equals(flag) so that a null flag reads as not set instead of
         * throwing.
         */
        private String isRealNamed;
        private String isSilenced;
        private String isShenHed;
        private String isCanceled;
        /**
         * Both level fields are also Y/N strings in the sample, not numeric levels, so the same
         * string comparison applies.
         */
        private String infoSmartLevel;
        private String infoTraditionLevel;
        /**
         * This count is stored separately from the companions list further down. Nothing keeps it
         * equal to that list's size, and in the sample both happen to be empty or zero.
         */
        private int infoCountCompanions;
        /**
         * Merchant activation counts use three time windows: this month, yesterday, and an
         * unsuffixed total. The next six fields repeat that pattern for ByDirect and ByExpand. The
         * class never checks that ByDirect plus ByExpand equals the plain figure, so a caller must
         * not rely on that sum.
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
         * Device activation counters follow the same nine-field layout as the merchant ones:
         * plain, ByDirect and ByExpand, each for this month, yesterday and overall.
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
         * Trade amounts are ints, so any value set here is a whole number within the int range.
         * The ByDirect and ByExpand groups come first and the unsplit totals follow at 135.
         */
        private int infoTradeAmountByDirectThisMonth;
        private int infoTradeAmountByDirectYesterday;
        private int infoTradeAmountByDirect;
        private int infoTradeAmountByExpandThisMonth;
        private int infoTradeAmountByExpandYesterday;
        private int infoTradeAmountByExpand;
        /**
         * Unsplit trade totals for this month, yesterday and overall, set independently of the
         * ByDirect and ByExpand fields above.
         */
        private int infoTradeAmountThisMonth;
        private int infoTradeAmountYesterday;
        private int infoTradeAmount;
        /**
         * Income counters split by five sources: ByDirect, ByExpand, ByTrade, ByGood and
         * ByMeeting. Each source has this month, yesterday and overall, giving fifteen fields
         * before the three unsplit totals at 153.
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
        private int infoIncomeByMeetingThisMonth;
        private int infoIncomeByMeetingYesterday;
        private int infoIncomeByMeeting;
        /**
         * The three overall income figures are not derived from the five per-source groups;
         * whatever was last set is returned.
         */
        private int infoIncomeThisMonth;
        private int infoIncomeYesterday;
        private int infoIncome;
        /**
         * Both lists use a wildcard element type, so elements can only be read as Object, and the
         * setters accept a list of any element type. The sample shows them as empty arrays.
         */
        private List<?> companions;
        private List<?> merchants;

        /**
         * An int id defaults to 0, so an unset id cannot be told apart from an id that was really
         * 0.
         */
        public int getId() {
            return id;
        }

        /**
         * Stores the id without any range check; negative values are accepted.
         */
        public void setId(int id) {
            this.id = id;
        }

        public String getName()  {
            return name;
        }

        public void setName(String name)  {
            this.name = name;
        }

        public String getPhone()  {
            return phone;
        }

        public void setPhone(String phone)  {
            this.phone = phone;
        }

        /**
         * Returns the invitation code unchanged; null means it was never set.
         */
        public String getInvitationCode()  {
            return invitationCode;
        }

        public void setInvitationCode(String invitationCode)  {
            this.invitationCode = invitationCode;
        }

        public String getImageHeadPic()  {
            return imageHeadPic;
        }

        public void setImageHeadPic(String imageHeadPic)  {
            this.imageHeadPic = imageHeadPic;
        }

        public String getImageInvitationQrLogo()  {
            return imageInvitationQrLogo;
        }

        public void setImageInvitationQrLogo(String imageInvitationQrLogo)  {
            this.imageInvitationQrLogo = imageInvitationQrLogo;
        }

        public InviterBean getInviter() {
            return inviter;
        }

        public void setInviter(InviterBean inviter) {
            this.inviter = inviter;
        }

        /**
         * Returns the raw flag text, such as "Y" or "N" in the sample, with no conversion to
         * boolean.
         */
        public String getIsRealNamed()  {
            return isRealNamed;
        }

        public void setIsRealNamed(String isRealNamed)  {
            this.isRealNamed = isRealNamed;
        }

        public String getIsSilenced()  {
            return isSilenced;
        }

        public void setIsSilenced(String isSilenced)  {
            this.isSilenced = isSilenced;
        }

        /**
         * The name isShenHed is used as it stands; its getter and setter mirror the other flags,
         * with the same string semantics.
         */
        public String getIsShenHed() {
            return isShenHed;
        }

        public void setIsShenHed(String isShenHed) {
            this.isShenHed = isShenHed;
        }

        public String getIsCanceled()  {
            return isCanceled;
        }

        public void setIsCanceled(String isCanceled)  {
            this.isCanceled = isCanceled;
        }

        public String getInfoSmartLevel()  {
            return infoSmartLevel;
        }

        public void setInfoSmartLevel(String infoSmartLevel)  {
            this.infoSmartLevel = infoSmartLevel;
        }

        public String getInfoTraditionLevel()  {
            return infoTraditionLevel;
        }

        public void setInfoTraditionLevel(String infoTraditionLevel)  {
            this.infoTraditionLevel = infoTraditionLevel;
        }

        /**
         * Returns only the stored number; it does not look at the companions list.
         */
        public int getInfoCountCompanions() {
            return infoCountCompanions;
        }

        public void setInfoCountCompanions(int infoCountCompanions) {
            this.infoCountCompanions = infoCountCompanions;
        }

        /**
         * All merchant activation getters from here through 340 return the stored int unchanged, 0
         * if never set.
         */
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
         * The plain merchant total is read straight from its own field rather than summed from the
         * ByDirect and ByExpand getters.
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

        /**
         * Device activation accessors mirror the merchant ones; each pair only reads or writes its
         * own field.
         */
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

        /**
         * Trade amount accessors: setters take whole numbers only, so a caller holding a
         * fractional amount must decide how to convert it before calling.
         */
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
         * The unsplit trade amount accessors are independent of the directional ones above;
         * setting infoTradeAmountByDirect leaves infoTradeAmount unchanged.
         */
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

        public int getInfoTradeAmount() {
            return infoTradeAmount;
        }

        public void setInfoTradeAmount(int infoTradeAmount) {
            this.infoTradeAmount = infoTradeAmount;
        }

        /**
         * Income accessors begin here and follow the same one-field-per-pair rule through 628.
         */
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

        /**
         * In the ByMeeting group the overall accessors come before the Yesterday pair; the order
         * of methods has no effect on behaviour.
         */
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

        /**
         * The last three income accessors read the overall figures, which no other setter touches.
         */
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
         * Returns the overall income as stored; it is not the sum of the five per-source totals
         * unless the caller set it that way.
         */
        public int getInfoIncome() {
            return infoIncome;
        }

        public void setInfoIncome(int infoIncome) {
            this.infoIncome = infoIncome;
        }

        /**
         * Returns the stored list reference itself, so a caller that modifies the returned list
         * changes this bean's state, and a null is returned if the list was never set.
         */
        public List<?> getCompanions() {
            return companions;
        }

        /**
         * Keeps the caller's list reference rather than a copy, so later changes made by the
         * caller to that list show through getCompanions.
         */
        public void setCompanions(List<?> companions) {
            this.companions = companions;
        }

        /**
         * Same sharing rule as getCompanions: the stored reference is returned directly and may be
         * null.
         */
        public List<?> getMerchants() {
            return merchants;
        }

        /**
         * Stores the given merchants list by reference; null is accepted.
         */
        public void setMerchants(List<?> merchants) {
            this.merchants = merchants;
        }

        /**
         * InviterBean declares no fields or methods, so getInviter can only show whether an
         * inviter object is present (non-null), not any details about it.
         */
        public static class InviterBean {
        }
    }
}
