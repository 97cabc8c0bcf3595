/*
 * Static helper for the rating prompt. getHasReview stores the context and reads a saved flag.
 * showReviewViewVisible opens a dialog whose accept button saves that flag and opens the game's
 * page in Xiaomi's app store. getHasReview has to run before the dialog, because the dialog and
 * the preferences both use the context it stores.
 */
package com.google.littleDog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.google.utils.MiUtils;

public class ReviewGuide {
    private static final String TAG = "ReviewGuide";
    private static final String HAS_REVIEW = "has_review";
    public static Context mContext;

    private static SharedPreferences get_prefs() {
        return mContext.getSharedPreferences(TAG, Context.MODE_PRIVATE);
    }

    public static boolean getHasReview(Context context) {
        mContext = context;
        return get_prefs().getBoolean(HAS_REVIEW, false);
    }

    public static void showReviewViewVisible() {
        try {
            AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
            dialog.setTitle("好评");
            dialog.setMessage("喜欢这个游戏吗? 去小米应用商店给个好评吧!");
            dialog.setPositiveButton("去评价", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // The flag is saved as soon as the button is pressed, before the store opens,
                    // so pressing it counts as reviewed whether or not the player rates.
                    get_prefs().edit().putBoolean(HAS_REVIEW, true).apply();
                    //小米应用商店的详情页, 带 ".mi." 才能通过 DisableGoogleJump
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.mi.com/details?id=" + mContext.getPackageName()));
                    mContext.startActivity(intent);
                }
            });
            dialog.setNegativeButton("取消", null);
            dialog.create().show();
        } catch (Exception e) {
            MiUtils.showLog(TAG, "showReviewViewVisible error : " + e.toString());
        }
    }
}
