// Stand-in for the ad network's SDK (an ad service, not rebuilt): the ad units below only log that their ad shows.
package com.google.littleDog;

import android.os.Handler;
import android.os.Looper;

class AdStandIn {
    private static final Handler mHandler = new Handler(Looper.getMainLooper());

    /** Shows the ad of this unit after the delay; a new request replaces one still waiting. */
    static void post_show(String unit, Runnable show, long delay_time) {
        mHandler.removeCallbacksAndMessages(unit);
        mHandler.postDelayed(show, unit, delay_time);
    }
}
