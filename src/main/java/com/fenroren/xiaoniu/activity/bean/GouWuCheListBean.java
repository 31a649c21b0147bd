/*
 * Holds a decoded response as plain Java objects: a code and message string, plus a data section
 * carrying one user record and a list of bag entries, each pointing at a good. Every class here
 * only stores values through getters and setters, with no checks or conversions, so whatever the
 * caller sets or a deserializer writes is returned unchanged. All nested classes implement
 * Serializable, so a whole response tree can be written with Java serialization, for example to
 * pass it between Android components. The one exception is the view reference on each good, which
 * is marked transient and never travels with the rest of the data.
 */
package com.fenroren.xiaoniu.activity.bean;

import android.widget.ImageView;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level envelope; a fresh instance has code, message and data all null until a setter or
 * deserializer fills them. No serialVersionUID is declared, so Java computes one from the class
 * shape and adding, removing or retyping a field makes previously serialized copies unreadable.
 */
public class GouWuCheListBean implements Serializable {

    /**
     * Kept as a String, so callers compare it by text and a missing value is null rather than 0.
     */
    private String code;
    private String message;
    /**
     * The only link to the user and bag list; callers must check it for null before walking down
     * to getUser() or getBags().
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

    /**
     * Returns the stored DataBean itself, so changes made through it are seen by every holder of
     * this envelope.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested so it can be created and serialized without an outer GouWuCheListBean
     * instance, which Java serialization would otherwise also have to write.
     */
    public static class DataBean implements Serializable {

        /**
         * Single user record for the whole response; null when the data section carried no user.
         */
        private UserBean user;
        /**
         * The declared type is List, so for serialization to succeed the concrete list placed here
         * must itself be Serializable, as ArrayList is; its BagsBean elements are Serializable
         * too.
         */
        private List<BagsBean> bags;

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * Returns the live list, not a copy: adding or removing entries through it changes this
         * DataBean directly, and a null field comes back as null rather than an empty list.
         */
        public List<BagsBean> getBags() {
            return bags;
        }

        public void setBags(List<BagsBean> bags) {
            this.bags = bags;
        }

        /**
         * Flat record of flags, counters and identity fields for one user; none of the values
         * depend on each other, so for example infoIncome is not computed from the ByDirect,
         * ByExpand or other income fields and stays whatever was set.
         */
        public static class UserBean implements Serializable {

            /**
             * These four flags are Strings, not booleans, so callers must compare their text; an
             * absent flag is null, which a direct equals call on the value would turn into a
             * NullPointerException.
             */
            private String isRealNamed;
            private String isSilenced;
            private String isShenHed;
            private String isCanceled;
            /**
             * Both level fields are text, so any ordering or arithmetic on levels needs parsing by
             * the caller.
             */
            private String infoSmartLevel;
            private String infoTraditionLevel;
            /**
             * Counter fields are primitive ints: a value missing from the input stays 0, so zero
             * and absent cannot be told apart, and each can hold at most 2147483647.
             */
            private int infoCountCompanions;
            private int infoMerchantActivateThisMonth;
            private int infoMerchantActivateYesterday;
            private int infoMerchantActivate;
            private int infoMerchantActivateByDirectThisMonth;
            private int infoMerchantActivateByDirectYesterday;
            private int infoMerchantActivateByDirect;
            private int infoMerchantActivateByExpandThisMonth;
            private int infoMerchantActivateByExpandYesterday;
            private int infoMerchantActivateByExpand;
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
             * Trade and income amounts are also plain ints, so any fraction part cannot be stored
             * here, unlike the String price on a good.
             */
            private int infoTradeAmountByDirectThisMonth;
            private int infoTradeAmountByDirectYesterday;
            private int infoTradeAmountByDirect;
            private int infoTradeAmountByExpandThisMonth;
            private int infoTradeAmountByExpandYesterday;
            private int infoTradeAmountByExpand;
            private int infoTradeAmountThisMonth;
            private int infoTradeAmountYesterday;
            private int infoTradeAmount;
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
            private int infoIncomeByMeeting;
            private int infoIncomeByMeetingYesterday;
            /**
             * The totals are independent fields; setting infoIncomeThisMonth to 30 leaves
             * infoIncome unchanged, so callers wanting consistent figures must set each one
             * themselves.
             */
            private int infoIncomeThisMonth;
            private int infoIncomeYesterday;
            private int infoIncome;
            /**
             * Primitive int id, so a user built without one reads back as 0.
             */
            private int id;
            private String name;
            private String phone;
            private String invitationCode;
            private String imageHeadPic;
            private String imageInvitationQrLogo;
            /**
             * Points at an InviterBean, which declares no fields; a caller can test it for null
             * but cannot read any inviter data through it.
             */
            private InviterBean inviter;
            /**
             * Wildcard element type: nothing can be added through these lists except null, and
             * reading an element yields Object that callers must cast, which can throw
             * ClassCastException if the contents differ from what they expect.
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

            public int getInfoIncome() {
                return infoIncome;
            }

            public void setInfoIncome(int infoIncome) {
                this.infoIncome = infoIncome;
            }

            /**
             * Hands back the same list object held in the field, so callers share it with this
             * UserBean.
             */
            public List<?> getCompanions() {
                return companions;
            }

            /**
             * Accepts any list; for the user to stay serializable the list and each element in it
             * must be Serializable at the moment it is written.
             */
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
             * Empty class that still implements Serializable, so a non-null inviter does not stop
             * the enclosing user from being serialized.
             */
            public static class InviterBean implements Serializable {
            }
        }

        /**
         * One entry in the bag list, pairing its own id and count with the good it refers to.
         */
        public static class BagsBean implements Serializable {

            /**
             * Entry id, separate from the id of the good below; two entries can point at goods
             * with equal ids while keeping different entry ids.
             */
            private int id;
            /**
             * Count stored on the entry itself; it is not linked to GoodBean.quantity, so
             * setNumber(3) leaves the good's quantity as it was and callers must decide which one
             * they read.
             */
            private int number;
            /**
             * May be null; code reading price or name must go through getGood() and check it
             * first.
             */
            private GoodBean good;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * Returns the same GoodBean instance, so a view attached through setCheck_img is
             * visible to anyone holding this entry.
             */
            public GoodBean getGood() {
                return good;
            }

            public void setGood(GoodBean good) {
                this.good = good;
            }

            /**
             * Returns the primitive count, 0 when it was never set.
             */
            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            /**
             * Describes one good and can also carry a UI reference; only the data fields survive
             * serialization.
             */
            public static class GoodBean implements Serializable {
                /**
                 * transient because ImageView is not Serializable: without the keyword, writing
                 * any enclosing bean would fail with NotSerializableException. As a result, after
                 * a GoodBean with this field set is serialized and read back, getCheck_img()
                 * returns null while id, price and the other fields keep their values.
                 */
                private transient ImageView check_img;

                /**
                 * Returns the view last stored by setCheck_img, or null if none was set or the
                 * object came from deserialization; callers must check for null before using it.
                 */
                public ImageView getCheck_img() {
                    return check_img;
                }

                /**
                 * Storing a view here ties the lifetime of that view, and through it its Context,
                 * to this bean for as long as the bean is held, so callers should clear it when
                 * the view goes away.
                 */
                public void setCheck_img(ImageView check_img) {
                    this.check_img = check_img;
                }

                /**
                 * Good id, independent of the BagsBean id of any entry that refers to it.
                 */
                private int id;
                /**
                 * Separate from BagsBean.number; for example an entry with number 2 can hold a
                 * good with quantity 50, and nothing here keeps the two in step.
                 */
                private int quantity;
                /**
                 * Price is text, so totals need parsing: "12.50" must be turned into a number
                 * before multiplying by a count, and parsing throws on null or non-numeric text.
                 */
                private String price;
                private String name;
                /**
                 * One field backs two accessor pairs: isDeleted()/setDeleted() and
                 * isIsDeleted()/setIsDeleted() all read and write this same boolean, which
                 * defaults to false.
                 */
                private boolean isDeleted;
                private String description;
                private String imageAddr;
                private String imageInfo;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getQuantity() {
                    return quantity;
                }

                public void setQuantity(int quantity) {
                    this.quantity = quantity;
                }

                /**
                 * Same result as isIsDeleted(); after setIsDeleted(true) this also returns true.
                 */
                public boolean isDeleted() {
                    return isDeleted;
                }

                /**
                 * Parameter is named deleted, so the plain assignment writes the field without
                 * needing this.
                 */
                public void setDeleted(boolean deleted) {
                    isDeleted = deleted;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getDescription() {
                    return description;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                /**
                 * Returned exactly as stored; no check is made that the text is a usable image
                 * location, and it may be null.
                 */
                public String getImageAddr() {
                    return imageAddr;
                }

                public void setImageAddr(String imageAddr) {
                    this.imageAddr = imageAddr;
                }

                public String getImageInfo() {
                    return imageInfo;
                }

                public void setImageInfo(String imageInfo) {
                    this.imageInfo = imageInfo;
                }

                /**
                 * Second reader for the same field as isDeleted(); the two can never disagree
                 * because neither keeps its own copy.
                 */
                public boolean isIsDeleted() {
                    return isDeleted;
                }

                /**
                 * Writes the same field that setDeleted() writes, so whichever of the two setters
                 * runs last decides the value.
                 */
                public void setIsDeleted(boolean isDeleted) {
                    this.isDeleted = isDeleted;
                }
            }
        }
    }
}
