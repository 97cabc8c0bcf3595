// Stand-in for Xiaomi's game SDK (sign-in service, served by no registry): only what MiCenterApi calls.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.ArrayList;

public class MiCommplatform {
    private static final String TAG = "MiCommplatform";
    private static final MiCommplatform sInstance = new MiCommplatform();
    /** No sign-in service here: miLogin fails unless a test's own call sets an account. */
    public static MiAccountInfo loginAccount = null;
    /** 10001: the player confirmed the exit. */
    public static int exitCode = 10001;
    public static MiAppInfo appInfo;
    private static final Handler mHandler = new Handler(Looper.getMainLooper());

    public static void setNeedCheckPayment(boolean need) {
        Log.d(TAG, "setNeedCheckPayment : " + need);
    }

    public static void Init(Context context, MiAppInfo info, OnInitProcessListener listener) {
        appInfo = info;
        Log.d(TAG, "Init appId : " + info.getAppId());
        listener.finishInitProcess(new ArrayList<String>(), 0);
        listener.onMiSplashEnd();
    }

    public static MiCommplatform getInstance() {
        return sInstance;
    }

    public void onUserAgreed(Activity activity) {
        Log.d(TAG, "onUserAgreed");
    }

    public void miLogin(Activity activity, final OnLoginProcessListener listener) {
        final MiAccountInfo account = loginAccount;
        // Answers on the main looper from the static loginAccount, with -102 when none is set, and
        // shows no sign-in screen, unlike Xiaomi's SDK, which asks the player to sign in.
        mHandler.post(() -> listener.finishLoginProcess(account == null ? -102 : 0, account));
    }

    public void miAppExit(Activity activity, final OnExitListner listener) {
        final int code = exitCode;
        mHandler.post(() -> listener.onExit(code));
    }
}
