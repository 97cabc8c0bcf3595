/*
 * Checks the behavior MainActivity inherits from DisableGoogleJump. Once enough play time has
 * passed and the game is not yet rated, the back key shows the review guide; otherwise it asks for
 * Xiaomi's exit and queues an interstitial. startActivity only goes through for ad screens and
 * store links.
 */
package com.google.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;

import com.google.littleDog.MainActivity;
import com.google.littleDog.ReviewGuide;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DisableGoogleJumpTest {
    private MainActivity game;

    @Before
    public void setUp() {
        XmParms.needReview = true;
        game = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the first interstitial from onResume fall due, then clears the log so counts only
        // see this test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        ShadowLog.clear();
    }

    private void press_back() {
        // Both the press and the release must be consumed by the activity.
        assertTrue(game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
    }

    private void back_key_asks_the_xiaomi_exit_and_an_interstitial() {
        // Message 0 is AdManager's interstitial. The exit answer comes on the main looper, and
        // with MiCommplatform.exitCode at its default 10001 it confirms, so the process is killed.
        assertTrue(AdManager.mHandler.hasMessages(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void back_before_review_time_exits_without_the_guide() {
        // No run time reaches Long.MAX_VALUE, so the guide never shows.
        XmParms.review_start_time = Long.MAX_VALUE;
        game.onBackPressed();
        back_key_asks_the_xiaomi_exit_and_an_interstitial();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void back_after_review_time_shows_the_guide_once_reviewed_it_exits() {
        // Any run time exceeds -1, so the guide shows at once.
        XmParms.review_start_time = -1;
        press_back();
        // One dialog and no exit: the guide takes this back press in place of the exit.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        AlertDialog guide = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(guide.isShowing());
        guide.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(game).getNextStartedActivity();
        assertEquals("https://app.mi.com/details?id=com.google.littleDog", store.getDataString());
        // Pressing rate saved the flag, so the next back press skips the guide.
        assertTrue(ReviewGuide.getHasReview(game));
        press_back();
        // The second back press takes the exit path, which logs post_show_inter with 500 exactly
        // once.
        assertEquals(1, ShadowLog.getLogsForTag("AdManager").stream().filter(l -> l.msg.equals("post_show_inter : 500")).count());
        back_key_asks_the_xiaomi_exit_and_an_interstitial();
    }

    @Test
    public void only_ad_and_store_screens_open() {
        ShadowActivity screens = shadowOf(game);
        game.startActivity(new Intent().setClassName(game, "com.qq.e.ads.PortraitADActivity"));
        assertNotNull(screens.getNextStartedActivity());
        // A migamecenter link to the store opens too.
        game.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("migamecenter://details?id=1")));
        assertNotNull(screens.getNextStartedActivity());
        game.startActivity(new Intent().setClassName(game, "com.example.Settings"));
        game.startActivity(null);
        // An unknown screen and a null intent are both blocked; the null one logs that the intent
        // is empty.
        assertNull(screens.getNextStartedActivity());
        assertEquals(1, ShadowLog.getLogsForTag("xyz").stream().filter(l -> l.msg.equals("intent 是空的")).count());
    }
}
