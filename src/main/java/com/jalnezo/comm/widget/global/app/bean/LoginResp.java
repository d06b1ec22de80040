/*
 * Login response model with a code, a message and a DataBean of account fields. The outer class is
 * Serializable and marked @Keep, so shrinking tools leave it in place, and its accessors are plain
 * Java. DataBean's fields are reached only through native methods, and LoginInfo.cache accepts
 * this type.
 */
package com.jalnezo.comm.widget.global.app.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

import np.dcc.protect.EntryPoint;

/**
 * 响应 - 登陆 - model
 */
@Keep
public class LoginResp implements Serializable {

    /**
     * code is a primitive int, so an unset value reads as 0 rather than null.
     */
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {

        /**
         * createTime and vipExpiryDate are primitive longs, so they read as 0 when unset.
         */
        private long createTime;
        private String huaweiHeadImgUrl;
        private String huaweiUserNick;
        private String token;
        private String userId;
        private String userNick;
        private String userPhone;
        private int userType;
        private String userNum;
        /**
         * vipExpiryDate is a long here, while LoginInfo keeps a String field of the same name.
         */
        private long vipExpiryDate;
        private String wxHeadImgUrl;
        private String wxUserNick;
        /**
         * Account fields for several sign-in sources sit side by side, and any of these object
         * fields stays null when a response does not set it.
         */
        private String appleEmail;
        private String appleUserIdentifier;

        private String googleAccountId;
        private String googleHeadImgUrl;
        private String googleNick;

        static {
            // Runs once when DataBean is first initialised, before any of its native methods can
            // be called.
            EntryPoint.stub(22);
        }

        public native long getCreateTime();
        /**
         * Some setters are declared to return DataBean while others return void, so only the first
         * kind can be used in a chained call.
         */
        public native DataBean setGoogleAccountId(String googleAccountId);
        public native DataBean setGoogleHeadImgUrl(String googleHeadImgUrl);
        public native DataBean setGoogleNick(String googleNick);
        public native String getGoogleAccountId();
        public native String getGoogleHeadImgUrl();
        public native String getGoogleNick();
        public native DataBean setHuaweiUserNick(String huaweiUserNick);
        public native DataBean setHuaweiHeadImgUrl(String huaweiHeadImgUrl);
        public native DataBean setToken(String token);
        public native void setUserId(String userId);
        public native void setUserNick(String userNick);
        public native void setUserPhone(String userPhone);
        public native String getToken();
        public native void setUserType(int userType);
        public native String getUserId();
        public native String getUserNick();
        public native String getUserPhone();
        public native int getUserType();
        public native String getHuaweiHeadImgUrl();
        public native String getHuaweiUserNick();
        public native void setCreateTime(long createTime);
        public native long getVipExpiryDate();
        public native void setVipExpiryDate(long vipExpiryDate);
        public native void setWxUserNick(String wxUserNick);
        public native void setWxHeadImgUrl(String wxHeadImgUrl);
        public native DataBean setUserNum(String userNum);
        public native String getUserNum();
        public native String getWxUserNick();
        public native String getAppleEmail();
        public native DataBean setAppleEmail(String appleEmail);
        public native String getWxHeadImgUrl();
        public native String getAppleUserIdentifier();
        public native DataBean setAppleUserIdentifier(String appleUserIdentifier);
    }
}
