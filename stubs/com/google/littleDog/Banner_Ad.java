// Stand-in for the ad network's banner ad (an ad service, not rebuilt): logs that the banner shows.
package com.google.littleDog;

import com.google.utils.MiUtils;
import com.google.utils.XmParms;

public class Banner_Ad {
    private static final String TAG = "Banner_Ad";

    public static void postShowBanner_delay(long delay_time) {
        AdStandIn.post_show(TAG, () -> {
            if (XmParms.needBanner) {
                MiUtils.showLog(TAG, "show banner ad");
            }
        }, delay_time);
    }
}
