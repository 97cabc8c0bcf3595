package com.google.littleDog;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;

/**
 * The app under Robolectric (robolectric.properties): Umeng's push SDK binds its own services, and
 * Robolectric answers a bind with no component name and an unbind with onServiceDisconnected unless
 * told otherwise, which no device does (the SDK then throws, or unbinds again without end).
 */
public class TestMainApplication extends MainApplication {
    @Override
    public void onCreate() {
        shadowOf(this).setComponentNameAndServiceForBindService(new ComponentName(this, "com.taobao.accs.ChannelService"), null);
        shadowOf(this).setUnbindServiceCallsOnServiceDisconnected(false);
        super.onCreate();
    }
}
