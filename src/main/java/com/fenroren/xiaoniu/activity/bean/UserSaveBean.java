package com.fenroren.xiaoniu.activity.bean;

import java.io.Serializable;

/**
 * The logged-in user kept in the "share_data" preferences: phone and the hashed password.
 */
public class UserSaveBean implements Serializable {
    /**
     * There are no setters: the fields are fixed by the constructor, so a new phone or password
     * needs a new instance.
     */
    private String phone;
    private String password;

    public UserSaveBean(String phone, String password) {
        this.phone = phone;
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public String getPassword() {
        return password;
    }
}
