/*
 * Holds code, message and a list of rows, each nesting a MerchantBean (name and phone texts)
 * beside a double amount. It has the same shape as ZyfxBean, but the two types are separate and
 * not interchangeable.
 */
package com.fenroren.xiaoniu.fragment.fragment.bean;

import java.util.List;

/**
 * Income from direct merchants, per merchant.
 */
public class ZyfrBean {

    private String code;
    private String message;
    /**
     * Null until setData runs.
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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until set; a row's merchant details are reached only through this object.
         */
        private MerchantBean merchant;
        /**
         * A double defaulting to 0.0. Because it is binary floating point, format it (for example
         * to two decimals) before showing it.
         */
        private double amount;

        public MerchantBean getMerchant() {
            return merchant;
        }

        public void setMerchant(MerchantBean merchant) {
            this.merchant = merchant;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public static class MerchantBean {

            private String name;
            private String phone;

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
        }
    }
}
