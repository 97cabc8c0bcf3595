/*
 * Static helpers shared by the game code: percentage rolls from one Random, debug logging, the
 * installed versionCode and elapsed time in milliseconds.
 */
package com.google.utils;

import android.content.Context;
import android.util.Log;

import java.util.Random;

public class MiUtils {
    private static final String TAG = "MiUtils";
    private static final Random mRandom = new Random();

    /** A random int from min up to, not including, max: rate > get_random_int(0, 100) is a rate% chance. */
    public static int get_random_int(int min, int max) {
        // nextInt needs max greater than min, else it throws; with 0 and 100 the result is 0 to
        // 99, so a rate of 30 wins on 30 of them.
        return min + mRandom.nextInt(max - min);
    }

    public static void showLog(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void showLog(String msg) {
        showLog(TAG, msg);
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            showLog(TAG, "getVersionCode error : " + e);
            return 0;
        }
    }

    public static long getGameRunTime(long start) {
        return System.currentTimeMillis() - start;
    }
}
