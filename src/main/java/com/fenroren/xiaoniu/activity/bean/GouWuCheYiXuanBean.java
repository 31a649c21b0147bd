/*
 * Serializable holder of an ArrayList of ListBean rows, each with id, number, price, title and
 * imgUrl as text. Both classes and every field type are serializable, so the whole object can go
 * into an intent extra. getListBean is null until setListBean runs.
 */
package com.fenroren.xiaoniu.activity.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The cart rows chosen for checkout, passed to the order screen as the "bean" extra.
 */
public class GouWuCheYiXuanBean implements Serializable {

    private ArrayList<ListBean> listBean;

    public ArrayList<ListBean> getListBean() {
        return listBean;
    }

    public void setListBean(ArrayList<ListBean> listBean) {
        this.listBean = listBean;
    }

    public static class ListBean implements Serializable {

        private String id;
        /**
         * number and price are kept as text, e.g. "2" and "9.90". Arithmetic on them must parse
         * them first, and parsing fails on non-numeric text.
         */
        private String number;
        private String price;
        private String title;
        private String imgUrl;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
