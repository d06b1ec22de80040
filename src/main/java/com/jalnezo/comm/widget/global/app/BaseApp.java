/*
 * Sets up storage, the RaccoonComm layer and a Session when the process starts, and publishes
 * itself in a static field so other code can read the session token.
 */
package com.jalnezo.comm.widget.global.app;

import android.text.TextUtils;

import com.jalnezo.jni.RaccoonComm;
import com.tencent.mmkv.MMKV;
import com.xxxlin.core.BaseApplication;

import org.litepal.LitePal;

import unnamed.CommInit;
import unnamed.Session;

public class BaseApp extends BaseApplication {

    public static BaseApp instance;

    public Session session;
    @Override
    public void onCreate() {
        super.onCreate();
        BaseApp.instance = this;
        if (BaseApplication.shouldInitDatabase()) {
            LitePal.initialize(this);
        }
        MMKV.initialize(this);
        RaccoonComm.preInit(this);
        if (CommInit.isAllowed()) {
            RaccoonComm.init(this);
        }
        // getToken and isLoggedIn both dereference session, so they must not be called before
        // onCreate has reached this point.
        session = getService(Session.class);
        session.init();
    }

    public String getToken () {
        return session.getToken();
    }

    public boolean isLoggedIn() {
        // TextUtils.isEmpty is true for both null and an empty string, so either token value
        // counts as logged out.
        return !TextUtils.isEmpty(session.getToken());
    }
}
