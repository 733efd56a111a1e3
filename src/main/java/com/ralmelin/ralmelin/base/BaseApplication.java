/*
 * Application entry point that sets up process-wide services. It installs multidex before anything
 * else. In onCreate it stores the static instance, adds a platform header and initializes the
 * network client, starts the push SDK, and gives Glide a default placeholder and error image. It
 * also keeps the current user's info, which other code reads and sets through the singleton.
 */
package com.ralmelin.ralmelin.base;

import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.entity.UserInfo;
import com.ralmelin.ralmelin.https.htttpUtils.RxService;

/**
 * 应用程序基类
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;
    public UserInfo userInfo;
    public static BaseApplication getInstance() {
        if (instance == null) {
            instance = new BaseApplication();
        }
        return instance;
    }

    public static int initCount = 0;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Done in attachBaseContext because classes in secondary dex files must be loadable before
        // onCreate runs.
        android.support.multidex.MultiDex.install(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before service setup, so any getInstance call made during it returns this object.
        instance = this;
        initServices();
        initGlide();

    }

    private void initGlide() {
        // Placeholder and error use the same image, so a loading image and a failed one look
        // alike.
        RequestOptions options =
                new RequestOptions()
                        .placeholder(R.mipmap.need_background)
                        .error(R.mipmap.need_background);
        Glide.init(this,new GlideBuilder().setDefaultRequestOptions(options));


    }

    private void initServices() {
        // Added before initRetrofit is called.
        RxService.addHeader("x-platform", "android");
        RxService.initRetrofit();

        //极光推送
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
    }

    /**
     * 设置用户信息
     *
     * @param userInfo userInfo
     */
    public void setUserInfo(UserInfo userInfo) {
        // Kept only in memory on the application object, so it is lost when the process ends.
        this.userInfo = userInfo;
    }

    /**
     * 获取用户信息
     *
     * @return userInfo
     */
    public UserInfo getUserInfo() {
        return userInfo;
    }


}
