// Stand-in for the ad network's full screen interstitial (an ad service, not rebuilt): logs that it shows.
package com.google.littleDog;

import com.google.utils.MiUtils;

public class FullScreenInterAd {
    private static final String TAG = "FullScreenInterAd";

    public static void show_ad_delay(long delay_time) {
        AdStandIn.post_show(TAG, () -> MiUtils.showLog(TAG, "show full screen ad"), delay_time);
    }
}
