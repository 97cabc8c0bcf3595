package com.google.littleDog;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** The app's start, as Android runs it: `mvn -q test -Dtest=Launch`, the log on stdout. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() {
        // Set before the activity starts, so its whole log reaches stdout.
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(MainActivity.class).setup();
        // 65 s of main-looper time passes the 60 s full-or-reward timer once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65));
    }
}
