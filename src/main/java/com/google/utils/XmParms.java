/*
 * Shared mutable settings for the ads and the review guide, read at run time by other code and set
 * directly by tests; all times are in milliseconds.
 */
package com.google.utils;

public class XmParms {
    public static long show_full_or_reward_video_on_interad_stop_time = 60 * 1000; //全屏或激励视频的定时
    public static boolean needBanner = false;
    public static int native_inter_loop_rate = 50; //插屏循环显示的百分比
    public static long inter_ad_loop_time = 30 * 1000;
    public static int show_full_or_reward_video_on_interad_count = 5; //每显示几次插屏就显示全屏或激励视频
    public static int show_full_video_in_show_inter_count = 3; //每显示几次插屏就显示全屏
    /**
     * With the manifest's versionCode 1, a value of 1 means review period and a value of 2 does
     * not.
     */
    public static int web_config_version = 10000; //版本号不低于它就是审核期
    public static int need_onresume_splash = 0; //1 表示 onResume 时显示开屏
    public static boolean isInHome = false;
    public static long gameStartTime = System.currentTimeMillis();
    public static long review_start_time = 3 * 60 * 1000; //游戏运行多久后才显示评价引导
    public static boolean needReview = true;
}
