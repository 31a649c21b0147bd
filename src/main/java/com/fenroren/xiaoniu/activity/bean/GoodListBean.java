/*
 * Holder of one goods page: code, message and a list of DataBean rows, each with id, name, price,
 * two image fields, unit text, type, typeApp and two flags. Only DataBean is Serializable, so it
 * alone can travel in an intent; the outer class cannot. Accessors store and return values without
 * checks.
 */
package com.fenroren.xiaoniu.activity.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of goods. DataBean travels to the detail screen as the "bean" extra.
 */
public class GoodListBean {

    private String code;
    private String message;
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

    /**
     * No serialVersionUID is declared, so Java derives one from the class shape, and adding,
     * removing or renaming fields changes it. Every field is a String or boolean, which serialize
     * directly.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String name;
        /**
         * Price is text, so arithmetic needs parsing first, e.g. new BigDecimal("12.50"), and
         * parsing fails on non-numeric text.
         */
        private String price;
        private String imageAddr;
        /**
         * Stored apart from imageAddr; both are kept as given.
         */
        private String imageInfo;
        private String unitDesc;
        private String type;
        private String typeApp;
        /**
         * Both flags are false until set, so an unset row reads as not buyable and not an exchange
         * good.
         */
        private boolean canBuy;
        private boolean exchangeGood;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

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

        public String getUnitDesc() {
            return unitDesc;
        }

        public void setUnitDesc(String unitDesc) {
            this.unitDesc = unitDesc;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTypeApp() {
            return typeApp;
        }

        public void setTypeApp(String typeApp) {
            this.typeApp = typeApp;
        }

        public boolean isCanBuy() {
            return canBuy;
        }

        public void setCanBuy(boolean canBuy) {
            this.canBuy = canBuy;
        }

        public boolean isExchangeGood() {
            return exchangeGood;
        }

        public void setExchangeGood(boolean exchangeGood) {
            this.exchangeGood = exchangeGood;
        }
    }
}
