/*
 * Drives AdManager through MainActivity's lifecycle and the main looper's clock, reading what
 * shows from each ad unit's log lines. Each test starts outside the review period, with looping
 * interstitials off and full or reward conversions too rare to happen. AdManager's private
 * show_inter_count is also reset, since static state lives on between tests.
 */
package com.google.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.littleDog.MainActivity;
import com.google.littleDog.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    /**
     * The what codes of AdManager.mHandler messages; they must match AdManager's own.
     */
    private static final int SHOW_INTER = 0;
    private static final int POST_SHOW_FULL_OR_REWARD_VIDEO_BY_RATE = 2;

    @Before
    public void setUp() {
        XmParms.web_config_version = 10000;
        XmParms.need_onresume_splash = 0;
        XmParms.isInHome = false;
        XmParms.native_inter_loop_rate = 0;
        XmParms.show_full_or_reward_video_on_interad_count = 100;
        XmParms.show_full_video_in_show_inter_count = 100;
        ReflectionHelpers.setStaticField(AdManager.class, "show_inter_count", 0);
    }

    private static ActivityController<MainActivity> start() {
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** How often the tag logged, only the lines holding msg where msg is given. */
    private static long logged(String tag, String msg) {
        return ShadowLog.getLogsForTag(tag).stream().filter(l -> msg == null || l.msg.contains(msg)).count();
    }

    @Test
    public void start_shows_the_banner_4s_later_and_arms_the_full_or_reward_timer() {
        start();
        // The full or reward timer is armed during start itself, before any idle.
        assertTrue(AdManager.mHandler.hasMessages(POST_SHOW_FULL_OR_REWARD_VIDEO_BY_RATE));
        idle(3900);
        // The banner is posted with a 4000 ms delay: none at 3900, one by 4100.
        assertEquals(0, logged("Banner_Ad", null));
        idle(200);
        assertEquals(1, logged("Banner_Ad", null));
    }

    @Test
    public void every_nth_interstitial_turns_into_a_full_or_reward_ad() {
        // Interstitials are numbered 1 to 6 here. Those that are multiples of 2 or 3 (2, 3, 4 and
        // 6) turn into full or reward ads, which leaves feed ads only at 1 and 5: hence the counts
        // below and the four full or reward ads.
        XmParms.show_full_or_reward_video_on_interad_count = 2;
        XmParms.show_full_video_in_show_inter_count = 3;
        start();
        // onResume queues an interstitial about one second after start.
        idle(1100); // the first interstitial, from onResume
        long[] feeds = new long[6];
        feeds[0] = logged("SingleNewsFeed_Ad", null);
        for (int i = 1; i < 6; i++) {
            AdManager.show_inter();
            idle(1100);
            feeds[i] = logged("SingleNewsFeed_Ad", null);
        }
        assertEquals("[1, 1, 1, 1, 2, 2]", java.util.Arrays.toString(feeds));
        assertEquals(4, logged("Video_Ad", null) + logged("FullScreenInterAd", null));
    }

    @Test
    public void rates_decide_whether_an_interstitial_is_posted() {
        start();
        idle(1100);
        // With rate 0, rate > roll never holds for a roll of 0 to 99, so nothing is posted; with
        // 100 it always holds.
        AdManager.post_show_rate_inter(0);
        AdManager.show_inter();
        assertFalse(AdManager.mHandler.hasMessages(SHOW_INTER));
        XmParms.native_inter_loop_rate = 100;
        AdManager.show_inter();
        assertTrue(AdManager.mHandler.hasMessages(SHOW_INTER));
        AdManager.mHandler.removeMessages(SHOW_INTER);
        AdManager.post_show_rate_inter(100);
        assertTrue(AdManager.mHandler.hasMessages(SHOW_INTER));
    }

    @Test
    public void full_or_reward_rate_picks_the_path_and_sets_the_timer_again() {
        start();
        idle(1100);
        // The timer is cleared first, so the next assertion proves that the call sets it again.
        AdManager.mHandler.removeMessages(POST_SHOW_FULL_OR_REWARD_VIDEO_BY_RATE);
        // Rate 0 takes the reward video path; rate 100 takes the full video path, which AdManager
        // logs.
        AdManager.show_full_or_reward_video_by_rate(0);
        assertTrue(AdManager.mHandler.hasMessages(POST_SHOW_FULL_OR_REWARD_VIDEO_BY_RATE));
        idle(600);
        assertEquals(1, logged("Video_Ad", null));
        assertEquals(0, logged("AdManager", "show_full_video"));
        AdManager.show_full_or_reward_video_by_rate(100);
        idle(600);
        assertEquals(1, logged("AdManager", "show_full_video"));
    }

    @Test
    public void review_period_hides_every_ad_but_the_feed_ad() {
        // The versionCode 1 is not below 1, so this is the review period; at 2, set below, it no
        // longer is.
        XmParms.web_config_version = 1; // the manifest's versionCode
        start();
        assertTrue(AdManager.is_in_shen_he());
        AdManager.show_inter();
        AdManager.show_full_or_reward_video_by_rate(100);
        AdManager.post_show_inter_anyway(0);
        idle(5000);
        assertEquals(0, logged("Banner_Ad", null) + logged("FullScreenInterAd", null) + logged("Video_Ad", null));
        // The feed ad from onResume is the one ad that still shows.
        assertEquals(1, logged("SingleNewsFeed_Ad", null));
        XmParms.web_config_version = 2;
        assertFalse(AdManager.is_in_shen_he());
        AdManager.post_show_inter_anyway(0);
        assertTrue(AdManager.mHandler.hasMessages(SHOW_INTER));
    }

    @Test
    public void resume_shows_an_interstitial_or_after_home_the_splash() {
        ActivityController<MainActivity> game = start();
        idle(1100);
        assertEquals(1, logged("SingleNewsFeed_Ad", null));
        XmParms.need_onresume_splash = 1;
        // A resume without a leave to home starts no splash, even with need_onresume_splash set.
        game.pause().stop().restart().start().resume();
        assertNull(shadowOf(game.get()).getNextStartedActivity());
        // userLeaving triggers onUserLeaveHint, which sets isInHome, so this resume starts
        // SplashActivity.
        game.userLeaving().pause().stop().restart().start().resume();
        Intent splash = shadowOf(game.get()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // Creating the splash clears isInHome, so the following resume starts nothing.
        Robolectric.buildActivity(SplashActivity.class, splash).setup();
        game.pause().stop().restart().start().resume();
        assertNull(shadowOf(game.get()).getNextStartedActivity());
    }
}
