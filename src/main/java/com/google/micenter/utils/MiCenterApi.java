package com.google.micenter.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.io.InputStream;
import java.util.List;
import java.util.Properties;

public class MiCenterApi implements OnLoginProcessListener, OnInitProcessListener {
    private static final String TAG = "MiCenterApi";
    public static String APP_ID = "567464";
    public static String APP_KEY = "567464";
    public static Context mContext;
    public static boolean has_login = false;
    private static MiCenterApi mListener;

    public static void onCreate(Context context) {
        mContext = context;
        init();
    }

    public static void init_args() {
        try (InputStream open = mContext.getAssets().open("mi_center.properties")) {
            Properties pro = new Properties();
            pro.load(open);
            APP_ID = pro.getProperty("APP_ID", APP_ID);
            APP_KEY = pro.getProperty("APP_KEY", APP_KEY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onAppOncreate(Context context){
        mContext = context;
        mListener = new MiCenterApi();
        MiCommplatform.setNeedCheckPayment(false);
        init_args();
        MiAppInfo appInfo = new MiAppInfo();
        appInfo.setAppId(APP_ID);
        appInfo.setAppKey(APP_KEY);
        MiCommplatform.Init(mContext.getApplicationContext(), appInfo, mListener);
    }

    private static void init() {
        MiCommplatform.getInstance().onUserAgreed((Activity) mContext);
        post_login(3000);
    }

    private static void post_login(int delay_time) {
        mHandler.removeMessages(LOGIN);
        mHandler.sendEmptyMessageDelayed(LOGIN, delay_time);

    }

    private static void login() {
        MiCommplatform.getInstance().miLogin((Activity) mContext, mListener);
    }

    private static final int LOGIN = 0;
    private static final int SHOW_EXIT_DIALOG = 1;

    private static Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case LOGIN:
                    login();
                    break;
                case SHOW_EXIT_DIALOG:
                    show_exit_dialog();
                    break;
            }
        }
    };

    @Override
    public void finishLoginProcess(int code, MiAccountInfo account) {
        Log.d(TAG, "finishLoginProcess : " + code);

        switch (code) {
            case 0:
                account.getUid();
                account.getSessionId();
                Log.d(TAG, "登录成功 : " + code);
                has_login = true;
                break;
            default:
                Log.d(TAG, "登录失败 : " + code);
                post_show_exit_dialog();
                break;
        }
    }

    public static void on_back_btn_click() {
        MiCommplatform.getInstance().miAppExit((Activity) mContext, new OnExitListner() {
            @Override
            public void onExit(int code) {
                switch (code) {
                    case 10001:
                        android.os.Process.killProcess(android.os.Process.myPid());
                        break;
                }
            }
        });
    }

    public static void post_show_exit_dialog() {
        mHandler.removeMessages(SHOW_EXIT_DIALOG);
        mHandler.sendEmptyMessageDelayed(SHOW_EXIT_DIALOG, 500);
    }

    public static void show_exit_dialog() {
        try {
            AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
            dialog.setTitle("提示");
            dialog.setMessage("该游戏必须登录且实名认证后才能继续游玩, 您确定要退出游戏吗?");
            dialog.setCancelable(false);
            dialog.setPositiveButton("继续登录", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    post_login(100);
                }
            });
            dialog.setNegativeButton("退出游戏", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    ((Activity) mContext).finish();
                    System.exit(0);
                }
            });
            dialog.create().show();
        } catch (Exception e) {
            Log.d(TAG, "show_exit_dialog error : " + e.toString());
        }
    }

    @Override
    public void finishInitProcess(List<String> list, int i) {

    }

    @Override
    public void onMiSplashEnd() {

    }
}
