package com.fenroren.xiaoniu.activity.bean;

import java.io.Serializable;

/**
 * One good bought directly (not from the cart), handed from JiJuXiangQingActivity to
 * QueRenDingDanActivity in the Intent; number and price are texts of numbers.
 */
public class ZhiJieGouMaiBean implements Serializable {

    /**
     * No setters: every value is fixed when the good is chosen. Number and price stay texts.
     */
    private String id;
    private String number;
    private String title;
    private String price;
    private String imgUrl;
    private String type;

    /**
     * Every field is a String, so the whole bean can be serialized into the Intent as it is.
     */
    public ZhiJieGouMaiBean(String id, String number, String title, String price, String imgUrl, String type) {
        this.id = id;
        this.number = number;
        this.title = title;
        this.price = price;
        this.imgUrl = imgUrl;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getType() {
        return type;
    }
}
