/*
 * Login record built on LitePalSupport, so instances map to rows that LitePal saves and loads.
 * Static native methods named get, isLogin, cache and clear sit beside native accessors for every
 * field, and cache takes a LoginResp. The class is marked @Deprecated.
 */
package com.jalnezo.comm.widget.global.app.bean;

import np.dcc.protect.EntryPoint;

import org.litepal.annotation.Encrypt;
import org.litepal.crud.LitePalSupport;

import unnamed.TimeSource;

/**
 * 登陆信息
 */
@Deprecated
public class LoginInfo extends LitePalSupport {

    private long id;
    private String userId;
    @Encrypt(algorithm = "AES")
    private String token;

    private String wxUserNick;
    private String wxHeadImgUrl;

    /**
     * 账号昵称
     */
    private String userNick;
    /**
     * 绑定手机号
     */
    private String userPhone;
    /**
     * 会员到期日期
     */
    @Encrypt(algorithm = "AES")
    private String vipExpiryDate;


    private long createTime;
    /**
     * updateTime starts from TimeSource.currentTime() when the object is constructed, while
     * createTime stays 0 until it is set.
     */
    private long updateTime = TimeSource.currentTime();

    static {
        // Runs once when the class is initialised, before any native method of the class can be
        // called.
        EntryPoint.stub(21);
    }

    public static native LoginInfo get();
    public static native boolean isLogin();
    public static native void cache(LoginResp loginResp);
    public static native void clear();
    public native long getId();
    public native void setId(long id);
    public native String getUserId();
    public native void setUserId(String userId);
    public native long getCreateTime();
    public native void setCreateTime(long createTime);
    public native long getUpdateTime();
    public native void setUpdateTime(long updateTime);
    public native String getToken();
    public native void setToken(String token);
    public native String getWxUserNick();
    public native void setWxUserNick(String wxUserNick);
    public native String getWxHeadImgUrl();
    public native void setWxHeadImgUrl(String wxHeadImgUrl);
    public native String getUserNick();
    public native void setUserNick(String userNick);
    public native String getVipExpiryDate();
    public native long getVipExpiry();
    public native void setVipExpiryDate(String vipExpiryDate);
    public native String getUserPhone();
    public native void setUserPhone(String userPhone);

}
