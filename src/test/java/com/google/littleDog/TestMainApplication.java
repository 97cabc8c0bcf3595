package com.google.littleDog;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;

import org.robolectric.RuntimeEnvironment;

/**
 * The app under Robolectric (robolectric.properties): Umeng's push SDK binds its own services, and
 * Robolectric answers a bind with no component name and an unbind with onServiceDisconnected unless
 * told otherwise, which no device does (the SDK then throws, or unbinds again without end). The
 * SDK's thread outlives a test and binds through that test's app while the next test starts: those
 * binds are refused, as for an app that is gone.
 */
public class TestMainApplication extends MainApplication {
    @Override
    public void onCreate() {
        // A bind to ChannelService gets this component name and a null binder.
        shadowOf(this).setComponentNameAndServiceForBindService(new ComponentName(this, "com.taobao.accs.ChannelService"), null);
        shadowOf(this).setUnbindServiceCallsOnServiceDisconnected(false);
        // Both shadows are set before super.onCreate, which starts Umeng and its first binds.
        super.onCreate();
    }

    @Override
    public boolean bindService(Intent service, ServiceConnection conn, int flags) {
        // False for an earlier test's app, so its bind never reaches super.
        return this == RuntimeEnvironment.getApplication() && super.bindService(service, conn, flags);
    }
}
