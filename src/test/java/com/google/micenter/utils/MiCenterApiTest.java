/*
 * Checks MiCenterApi against the MiCommplatform of this build, which answers sign-in from a static
 * account and exit from a static code, both on the main looper. The tests cover the properties
 * read at app start, sign-in three seconds after the game starts, the dialog after a failed
 * sign-in, and exit only on a confirmed code.
 */
package com.google.micenter.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.os.Looper;
import android.os.Process;

import com.google.littleDog.MainActivity;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MiCenterApiTest {

    @Before
    public void setUp() {
        // Static state outlives a test, so each test starts signed out, with no account (so
        // sign-in fails) and with the exit confirmed.
        MiCenterApi.has_login = false;
        MiCommplatform.loginAccount = null;
        MiCommplatform.exitCode = 10001;
    }

    private static void idle(long ms) {
        // Moves the main looper's clock ahead by ms and runs what falls due, so a delay can be
        // pinned between two idles.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void app_start_reads_mi_center_properties_and_keeps_the_defaults_without_them() {
        assertEquals("2882303761520012345", MiCenterApi.APP_ID);
        assertEquals("5712012345678", MiCenterApi.APP_KEY);
        MiCenterApi.APP_ID = "567464";
        // An empty AssetManager holds no properties file, so onAppOncreate must leave the value
        // set just before unchanged.
        MiCenterApi.onAppOncreate(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public AssetManager getAssets() {
                return ReflectionHelpers.callConstructor(AssetManager.class);
            }
        });
        assertEquals("567464", MiCenterApi.APP_ID);
    }

    @Test
    public void sign_in_3s_after_start_sets_has_login() {
        MiCommplatform.loginAccount = new MiAccountInfo("10086", "session");
        Robolectric.buildActivity(MainActivity.class).setup();
        // Sign-in is asked at about 3000 ms, so it has not answered at 2900 but has by 3100.
        idle(2900);
        assertFalse(MiCenterApi.has_login);
        idle(200);
        assertTrue(MiCenterApi.has_login);
    }

    @Test
    public void failed_sign_in_shows_the_exit_dialog_500ms_later_which_signs_in_again() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // By 3100 ms the sign-in has failed, yet the dialog only comes about 500 ms later.
        idle(3100);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        idle(500);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("提示", shadowOf(dialog).getTitle());
        assertEquals("退出游戏", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
        assertEquals("继续登录", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
        // The account is set before the click, so the sign-in the button starts again succeeds.
        MiCommplatform.loginAccount = new MiAccountInfo("10086", "session");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(200);
        assertTrue(MiCenterApi.has_login);
    }

    @Test
    public void exit_ends_the_process_only_when_the_player_confirms() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // 10002 is not a confirmed exit, so the process must survive; ShadowProcess records a kill
        // instead of ending the test JVM.
        MiCommplatform.exitCode = 10002;
        MiCenterApi.on_back_btn_click();
        idle(100);
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        MiCommplatform.exitCode = 10001;
        MiCenterApi.on_back_btn_click();
        idle(100);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
