package com.m.ybetsportsexpression;

import android.app.Application;

import cn.leancloud.AVOSCloud;

/**
 * Initializes LeanCloud from the settings in res/values before any screen queries it.
 */
public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AVOSCloud.initialize(this, getString(R.string.leancloud_app_id),
                getString(R.string.leancloud_app_key), getString(R.string.leancloud_server_url));
    }
}
