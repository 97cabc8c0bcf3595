package com.google.utils;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;

import com.google.littleDog.ReviewGuide;
import com.google.micenter.utils.MiCenterApi;

public class DisableGoogleJump extends Activity {

    private final String TAG = "xyz";
    boolean dialog_showed = false;

    /**
     * 只允许特定页面跳转
     *
     * @param intent
     */
    public void startActivity(Intent intent) {
        if (intent == null) {
            Log.e(TAG, "intent 是空的");
            return;
        }

        String className = "";
        String data = "";
        try {
            try {
                className = intent.getComponent().getClassName();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            try {
                data = intent.getData().toString();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            Log.e(TAG, className);
            Log.e(TAG, data);
            //只允许广告页面跳转
            if (className.contains("com.google.yexiaolong.VideoActivity") ||
                    className.contains("miui") ||
                    className.contains("littleDog") ||
                    className.contains("xiaomi")
                    || className.contains("bytedance")
                    || className.contains("qq")
                    || className.contains("mifloat_promotion")
                    || className.contains(".mi.")
                    || className.contains("4399")
                    || className.contains("mifloat")
                    || className.contains("miservicesdk")
                    || className.contains("com.miui.zeus.mimo.sdk.activityProxy.ProxyActivity")  //小米联盟平台
                    || className.contains("com.ij.gdt.view.AdVideoActivity")  //广点通
                    || className.contains("com.unity3d.ads")   //unity
                    || className.contains("com.vungle")  //vungle
                    || className.contains("com.facebook.ads")   //facebook
                    || className.contains("com.qq.e.ads")

            ) {
                Log.e(TAG, "I am be call... ");
                super.startActivity(intent);
                Log.e(TAG, "I am be call  end... ");
            } else if (data.contains("migamecenter") ||
                    data.contains(".mi.") ||
                    data.contains("miservicesdk") ||
                    data.contains("mifloat") ||
                    data.contains("mifloat_promotion")
            ) {
                super.startActivity(intent);
            }
        } catch (Exception e) {
            Log.e(TAG, "DisableGoogleJump.startActivity(Intent intent)  出异常了");
            e.printStackTrace();
        }
    }

    /**
     * 当点击返回按键时的特殊处理
     */
    @Override
    public void onBackPressed() {
        if (!has_call_review_guide()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && !has_call_review_guide()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            //一次返回键只判断一次, 按下时判断, 抬起也不再交给 onKeyDown/onBackPressed
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                has_call_review_guide();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /*-----------------------review 相关设置开始-----------------------*/

    /**
     * 判断是不是要显示reviewView
     *
     * @return 显示了reviewView返回false, 否则返回true
     */
    private boolean has_call_review_guide() {
        MiUtils.showLog(TAG, "点击了返回键....");
        if ((MiUtils.getGameRunTime(XmParms.gameStartTime) > XmParms.review_start_time) && XmParms.needReview && !ReviewGuide.getHasReview(this)) {
            ReviewGuide.showReviewViewVisible();
            MiUtils.showLog(TAG, "点击了返回键2....");
            return false;
        }
        MiCenterApi.on_back_btn_click();
        AdManager.post_show_inter(500);
        return true;
    }

    /*-----------------------review 相关设置结束-----------------------*/

}
