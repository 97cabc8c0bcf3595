/*
 * Checks UpushApi: that app start registers its message handler with Umeng push and activity start
 * keeps the activity, the default for a missing config key, the event sent to analytics, and that
 * a custom message's click tracking waits for the main looper.
 */
package com.google.umeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.google.littleDog.MainActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = UpushApiTest.ShadowMobclickAgent.class)
public class UpushApiTest {

    /** Records the events that reach Umeng's analytics. */
    @Implements(MobclickAgent.class)
    public static class ShadowMobclickAgent {
        /**
         * Last event seen, as its id followed by the map's toString, e.g. level_up{level=3}; it is
         * static, so it keeps the previous test's value.
         */
        static String sentEvent;

        @Implementation
        protected static void onEvent(Context context, String eventID, Map<String, String> map) {
            // Replaces the real call, so no event leaves the test.
            sentEvent = eventID + map;
        }
    }

    @Test
    public void app_and_activity_start_run_the_sdk_and_register_the_message_handler() {
        Application app = RuntimeEnvironment.getApplication();
        // MainApplication's onCreate already ran UpushApi.onAppCreate for this app, which
        // registered the handler.
        assertSame(UpushApi.messageHandler, PushAgent.getInstance(app).getMessageHandler());
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertSame(game, UpushApi.mContext);
    }

    @Test
    public void config_value_falls_back_to_the_default() {
        // No config holds this key, so the int default comes back as its string.
        assertEquals("7", UpushApi.get_config_value("no_such_key", 7));
    }

    @Test
    public void event_is_sent_under_its_id_with_its_value() {
        UpushApi.onUMengEvent(RuntimeEnvironment.getApplication(), "level_up", "level", "3");
        assertEquals("level_up{level=3}", ShadowMobclickAgent.sentEvent);
    }

    @Test
    public void custom_message_click_is_tracked_on_the_main_looper() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UMConfigure.setLogEnabled(true);
        UMessage msg = new UMessage(new JSONObject("{\"msg_id\":\"m1\",\"display_type\":\"custom\",\"body\":{\"custom\":\"c\",\"builder_id\":1}}"));
        UpushApi.messageHandler.getNotification(app, msg);
        // getNotification writes two lines under this tag for one message.
        assertEquals(2, ShadowLog.getLogsForTag("UpushApi_xyz").size());
        UpushApi.messageHandler.dealWithCustomMessage(app, msg);
        // dealWithCustomMessage only queues the tracking on the main looper: UTrack logs nothing
        // until the looper runs, then logs once.
        assertEquals(0, ShadowLog.getLogsForTag("UMLog_com.umeng.message.UTrack").size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowLog.getLogsForTag("UMLog_com.umeng.message.UTrack").size());
    }
}
