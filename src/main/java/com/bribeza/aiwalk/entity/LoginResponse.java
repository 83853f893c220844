/*
 * Holds one user's profile as strings, each with a plain getter and setter. It inherits desc from
 * BaseResponse, so one object carries both the status text and the user. Every value, including
 * sex, birthday and the relationship flags, is kept as text exactly as received, so any parsing
 * falls to the caller.
 */
package com.bribeza.aiwalk.entity;

/**
 * A user as the server sends it: at login (the signed-in user) and from user/getuserinfo (another
 * user, with isFriend and isFollow "1" or "0" as seen by the asking user). userId and userName are
 * the phone the account was registered with.
 */
public class LoginResponse extends BaseResponse {

    private String userId;
    private String userName;
    private String phone;
    private String userAlias;
    private String realName;
    private String logo;
    private String sex;
    private String birthday;
    private String email;
    private String country;
    private String province;
    private String city;
    private String signature;
    /**
     * Kept as text rather than a boolean, so test it with "1".equals(getIsFriend()). That test
     * also treats a missing value as not a friend.
     */
    private String isFriend;
    /**
     * Same encoding as isFriend: "1".equals(...) is true only for "1", and null or "0" both read
     * as not following.
     */
    private String isFollow;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUserAlias() {
        return userAlias;
    }

    public void setUserAlias(String userAlias) {
        this.userAlias = userAlias;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getIsFriend() {
        return isFriend;
    }

    public void setIsFriend(String isFriend) {
        this.isFriend = isFriend;
    }

    public String getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(String isFollow) {
        this.isFollow = isFollow;
    }
}
