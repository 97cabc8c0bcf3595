// Stand-in for the ad network's reward video (an ad service, not rebuilt): logs that it shows.
package com.google.littleDog;

import com.google.utils.MiUtils;

public class Video_Ad {
    private static final String TAG = "Video_Ad";

    public static void postShowVideo_delay(final int reward_type, long delay_time) {
        AdStandIn.post_show(TAG, () -> MiUtils.showLog(TAG, "show reward video, reward_type : " + reward_type), delay_time);
    }
}
