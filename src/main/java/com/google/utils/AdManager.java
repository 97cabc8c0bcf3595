package com.google.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.google.littleDog.Banner_Ad;
import com.google.littleDog.FullScreenInterAd;
import com.google.littleDog.SingleNewsFeed_Ad;
import com.google.littleDog.Video_Ad;

public class AdManager {

    private static final String TAG = "AdManager";
    private static final int SHOW_INTER = 0;
    private static final int SHOW_FULL_VIDEO = 1;
    private static final int POST_SHOW_FULL_OR_REWARD_VIDEO_BY_RATE = 2;
    public static Context mContext = null;
    private static int show_inter_count = 0; //显示插屏广告的次数

    public static void onCreate(Context context) {
        mContext = context;
        post_show_full_or_reward_video_by_rate(XmParms.show_full_or_reward_video_on_interad_stop_time ,50); //后面的数字表示百分比  , 显示全屏还是激励视频, 百分比越大 显示全屏的可能性就大
        show_banner();
    }

    private static void show_banner() {
        if (!is_in_shen_he()) {
            //显示横幅广告
            XmParms.needBanner = true;
            Banner_Ad.postShowBanner_delay(4 * 1000);
        }
    }

    //判断是否是在审核期, 不在审核期,就显示插屏,反之就显示原生feed广告
    public static void post_show_inter_anyway(long delay_time) {
        if (is_in_shen_he()) {
            SingleNewsFeed_Ad.post_show_feed_ad(delay_time);
        } else {
            post_show_inter(delay_time);
        }
    }

    private static void test() {
        post_show_full_video(500);
        post_show_inter(500 * 3);
        post_show_reward_video(-1, 500 * 5);
        post_show_rate_inter(50);  //显示几率为50%的原生插屏广告

    }

    public static void post_show_rate_inter(int show_rate) {
        if (show_rate > MiUtils.get_random_int(0, 100)) {
            post_show_inter(500);
        }
    }

    public static void post_show_inter(long delay_time) {
        MiUtils.showLog(TAG, "post_show_inter : " + delay_time);
        mHandler.removeMessages(SHOW_INTER);
        mHandler.sendEmptyMessageDelayed(SHOW_INTER, delay_time);
    }

    public static Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SHOW_INTER:
                    show_inter();
                    break;
                case SHOW_FULL_VIDEO:
                    show_full_video();
                    break;
                case POST_SHOW_FULL_OR_REWARD_VIDEO_BY_RATE:
                    show_full_or_reward_video_by_rate(msg.arg1);
                    break;
            }
        }
    };

    public static void show_inter() {
        if (is_in_shen_he()) {
            MiUtils.showLog(TAG, "show_inter fail is_in_shen_he ");
            return;
        }
        //显示插屏广告后, 延时若干秒再次显示全屏广告或激励视频
        post_show_full_or_reward_video_by_rate(XmParms.show_full_or_reward_video_on_interad_stop_time ,50); //后面的数字表示百分比  , 显示全屏还是激励视频, 百分比越大 显示全屏的可能性就大
        show_inter_count++;

        if (XmParms.native_inter_loop_rate > MiUtils.get_random_int(0, 100)) {
            post_show_inter(XmParms.inter_ad_loop_time + MiUtils.get_random_int(0, 10 * 1000));
        }
        if ((show_inter_count % XmParms.show_full_or_reward_video_on_interad_count) == 0) {
            MiUtils.showLog(TAG, "show full video in show some count inter");
            show_full_or_reward_video_by_rate(50); //后面的数字表示百分比  , 显示全屏还是激励视频, 百分比越大 显示全屏的可能性就大
        } else if ((show_inter_count % XmParms.show_full_video_in_show_inter_count) == 0) {
            MiUtils.showLog(TAG, "show full video in show some count inter");
            post_show_full_video(500);
        } else {
            SingleNewsFeed_Ad.post_show_feed_ad( 500);
        }
    }

    public static void post_show_full_or_reward_video_by_rate(long delaytime, int show_full_rate) {
        Message message = mHandler.obtainMessage();
        message.what = POST_SHOW_FULL_OR_REWARD_VIDEO_BY_RATE;
        message.arg1 = show_full_rate;
        mHandler.removeMessages(message.what);
        mHandler.sendMessageDelayed(message, delaytime);
    }

    public static void show_full_or_reward_video_by_rate(int show_full_rate) {

        if (is_in_shen_he()) {
            MiUtils.showLog(TAG, "show_full_or_reward_video_by_rate fail is_in_shen_he ");
            return;
        }
        if (show_full_rate > MiUtils.get_random_int(0, 100)) { //有show_full_rate%的可能显示全屏广告
            post_show_full_video(500);
        } else {
            post_show_reward_video(-1, 500);
        }

        //开启下次定时
        post_show_full_or_reward_video_by_rate(XmParms.show_full_or_reward_video_on_interad_stop_time ,50); //后面的数字表示百分比  , 显示全屏还是激励视频, 百分比越大 显示全屏的可能性就大
    }

    public static void post_show_full_video(long delay_time) {
        mHandler.removeMessages(SHOW_FULL_VIDEO);
        mHandler.sendEmptyMessageDelayed(SHOW_FULL_VIDEO, delay_time);
    }

    public static void show_full_video() {
        MiUtils.showLog(TAG, "show_full_video");
        if (is_in_shen_he()) {
            return;
        }

        if (50 > MiUtils.get_random_int(0, 100)) {
            MiUtils.showLog(TAG, "show reward video in full video");
            post_show_reward_video(-1, 500);
        } else {
            FullScreenInterAd.show_ad_delay(500);
        }
    }

    public static void post_show_reward_video(int reward_type, long delay_time) {
        MiUtils.showLog(TAG, "post_show_reward_video");

        Video_Ad.postShowVideo_delay(reward_type, delay_time);
    }

    public static boolean is_in_shen_he() {
        MiUtils.showLog("XmParms.web_config_version : "+XmParms.web_config_version);
        MiUtils.showLog("MiUtils.getVersionCode(mContext) : "+MiUtils.getVersionCode(mContext));
        boolean in_shen_he = (MiUtils.getVersionCode(mContext) >= XmParms.web_config_version);
        MiUtils.showLog("is in shen he : " + in_shen_he);
        return in_shen_he;
    }

    public static void onResume() {
        show_splash_ad();
    }

    public static void show_splash_ad() {
        if (XmParms.need_onresume_splash != 1) {
            MiUtils.showLog(TAG, "XmParms.need_onresume_splash :" + XmParms.need_onresume_splash);
            //需要onresume后显示插屏
            post_show_inter(500);
            return;
        }
        if (XmParms.isInHome) {
            Intent intent = new Intent();
            intent.setClassName(mContext.getPackageName(), "com.google.littleDog.SplashActivity");
            intent.setAction("android.intent.action.MAIN");
            intent.addCategory("android.intent.category.LAUNCHER");
            ((Activity) mContext).startActivity(intent);
        }
    }
}
