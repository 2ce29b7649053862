package com.pribenex.tank.app;

import com.pribenex.tank.base.model.BaseModel;

/**
 * The signed-in user as the login reply gives it; kept as JSON under "user_info". sex 0 is male,
 * image is a path on the image host, and an empty url means the user is not a dealer.
 */
public class UserInfoBean extends BaseModel {

    private String token;
    private String name;
    private String email;
    private String phone;
    private int sex;
    private String address;
    private String image;
    private String url;

    public String getToken() {
        return token;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }
}
