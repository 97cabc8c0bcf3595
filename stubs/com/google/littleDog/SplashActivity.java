// Stand-in for the ad network's splash screen (an ad service, not rebuilt): shows no ad and closes after a moment.
package com.google.littleDog;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.utils.MiUtils;
import com.google.utils.XmParms;

public class SplashActivity extends Activity {
    private static final String TAG = "SplashActivity";
    private static final int CLOSE = 0;

    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            if (msg.what == CLOSE) {
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        XmParms.isInHome = false;
        MiUtils.showLog(TAG, "show splash");
        mHandler.sendEmptyMessageDelayed(CLOSE, 1000);
    }
}
