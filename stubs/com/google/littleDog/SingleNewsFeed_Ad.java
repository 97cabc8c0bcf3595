// Stand-in for the ad network's native feed ad (an ad service, not rebuilt): logs that it shows.
package com.google.littleDog;

import com.google.utils.MiUtils;

public class SingleNewsFeed_Ad {
    private static final String TAG = "SingleNewsFeed_Ad";

    public static void post_show_feed_ad(long delay_time) {
        AdStandIn.post_show(TAG, () -> MiUtils.showLog(TAG, "show feed ad"), delay_time);
    }
}
