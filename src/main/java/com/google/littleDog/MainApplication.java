/*
 * Runs once per process, before any screen: it sets up MiCenterApi with this Application, then
 * starts Umeng push through UpushApi with the app key and the channel it reports, here the Xiaomi
 * store.
 */
package com.google.littleDog;

import android.app.Application;

import com.google.micenter.utils.MiCenterApi;
import com.google.umeng.UpushApi;

public class MainApplication extends Application {
    private static final String UMENG_KEY = "5f3c1a2b8e9d4c0012345678";
    private static final String UMENG_CHANNEL = "xiaomi";

    @Override
    public void onCreate() {
        super.onCreate();
        MiCenterApi.onAppOncreate(this);
        UpushApi.onAppCreate(this, UMENG_KEY, UMENG_CHANNEL);
    }
}
