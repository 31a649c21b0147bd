/*
 * Wraps a response nested three levels deep: the response, a data object, then a list of
 * invited-user rows. Reaching a row takes getData().getPromotionDetailVOS().get(i), and either of
 * the first two calls may return null. Each row pairs a name and phone with two boolean flags.
 */
package com.fenroren.xiaoniu.activity.bean;

import java.util.List;

/**
 * Invited users with their real-name and activation state (TuiGuangUserHolder).
 */
public class TuiGuangUserBean {

    private String code;
    private String message;
    /**
     * Null until set, so the chain down to a row must check this first.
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

        /**
         * The only list here; the getter returns the same list object that was set.
         */
        private List<PromotionDetailVOSBean> promotionDetailVOS;

        public List<PromotionDetailVOSBean> getPromotionDetailVOS() {
            return promotionDetailVOS;
        }

        public void setPromotionDetailVOS(List<PromotionDetailVOSBean> promotionDetailVOS) {
            this.promotionDetailVOS = promotionDetailVOS;
        }

        public static class PromotionDetailVOSBean {

            private String inviteeName;
            private String inviteePhone;
            /**
             * The getter is named isIsRealNamed, which by JavaBeans naming forms a property called
             * isRealNamed, matching the field.
             */
            private boolean isRealNamed;
            /**
             * Defaults to false when unset, so an absent flag reads the same as a false one.
             */
            private boolean hasActivite;

            public String getInviteeName() {
                return inviteeName;
            }

            public void setInviteeName(String inviteeName) {
                this.inviteeName = inviteeName;
            }

            public String getInviteePhone() {
                return inviteePhone;
            }

            public void setInviteePhone(String inviteePhone) {
                this.inviteePhone = inviteePhone;
            }

            public boolean isIsRealNamed() {
                return isRealNamed;
            }

            public void setIsRealNamed(boolean isRealNamed) {
                this.isRealNamed = isRealNamed;
            }

            public boolean isHasActivite() {
                return hasActivite;
            }

            public void setHasActivite(boolean hasActivite) {
                this.hasActivite = hasActivite;
            }
        }
    }
}
