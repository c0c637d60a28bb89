/*
 * Plain data holder for one login result handed to WeixinLoginCallback.onComplete; all eleven
 * fields are public Strings, expiration included, with no checks.
 */
package com.lorvaria.base.bean.mine.account.weixin;

public class WeixinLoginBean {
    public String openid;
    public String uid;
    public String accessToken;
    public String refreshToken;
    public String expiration;
    public String name;
    public String gender;
    public String iconUrl;
    public String city;
    public String province;
    public String country;
}
