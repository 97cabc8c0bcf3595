package com.google.umeng;

import android.app.Notification;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.umeng.cconfig.RemoteConfigSettings;
import com.umeng.cconfig.UMRemoteConfig;
import com.umeng.cconfig.listener.OnConfigStatusChangedListener;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import java.util.HashMap;

public class UpushApi {


    private static final String TAG = "UpushApi_xyz";
    public static Context mContext;
    public static String UMENG_KEY = "";
    public static String UMENG_CHANNEL = "";

    private static void init_args(String umeng_key, String umeng_channel) {
        UMENG_KEY = umeng_key;
        UMENG_CHANNEL = umeng_channel;
    }

    public static void onAppCreate(Context context, String umeng_key, String umeng_channel) {
        mContext = context;
        init_args(umeng_key, umeng_channel);
        init_remote_config();
        UMConfigure.init(mContext.getApplicationContext(), UMENG_KEY, UMENG_CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, null);
        PushAgent mPushAgent = PushAgent.getInstance(mContext.getApplicationContext());
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token
                Log.d(TAG, "pushAgent.register ===>  success : " + deviceToken);

            }

            @Override
            public void onFailure(String s, String s1) {
                //注册失败会返回错误信息
                Log.d(TAG, "pushAgent.register ===>  onFailure : " + s + "  =====> " + s1);
            }
        });
        mPushAgent.setMessageHandler(messageHandler);
    }

    public static void onCreate(Context context){
        mContext = context;
        PushAgent.getInstance(context.getApplicationContext()).onAppStart();
        UMRemoteConfig.getInstance().activeFetchConfig();
    }

    public static String get_config_value(String _key, Object default_value) {
        String value = UMRemoteConfig.getInstance().getConfigValue(_key);
        Log.d(TAG, _key + "  ===>  " + value);
        if (value == null) {
            Log.d(TAG, "umeng key is : "+UMENG_KEY);
            value = "" + default_value;
        }
        return value;
    }

    public static void onResume() {

    }

    public static UmengMessageHandler messageHandler = new UmengMessageHandler() {
        @Override
        public Notification getNotification(Context context, UMessage msg) {
            if (msg.builder_id == 1) {
                Log.d(TAG, "getNotification msg.builder_id : " + msg.builder_id);
            }
            Log.d(TAG, "getNotification msg.builder_id : " + msg.builder_id);
            return super.getNotification(context, msg);
        }

        /**
         * 自定义消息的回调方法
         */
        @Override
        public void dealWithCustomMessage(final Context context, final UMessage msg) {
            super.dealWithCustomMessage(context, msg);

            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    boolean isClickOrDismissed = true;
                    if(isClickOrDismissed) {
                        //自定义消息的点击统计
                        UTrack.getInstance(context).trackMsgClick(msg);
                    } else {
                        //自定义消息的忽略统计
                        UTrack.getInstance(context).trackMsgDismissed(msg);
                    }

                }
            });
        }

    };

    public static void onUMengEvent(Context context, String eventID, String key, String value) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(key, value);
        MobclickAgent.onEvent(context, eventID, hashMap);
    }

    public static void init_remote_config(){
        // 获取远程参数单例
        UMRemoteConfig.getInstance().init(mContext.getApplicationContext());
        // 设置参数
        UMRemoteConfig.getInstance().setConfigSettings(new RemoteConfigSettings.Builder().setAutoUpdateModeEnabled(false).build());
        // 设置参数更新监听器
        UMRemoteConfig.getInstance().setOnNewConfigfecthed(new OnConfigStatusChangedListener() {
            @Override
            public void onFetchComplete() {
                // 参数更新数据拉取成功
                Log.i(TAG, "onFetchComplete");
                // 更新到最新的远程参数
                UMRemoteConfig.getInstance().activeFetchConfig();
            }

            @Override
            public void onActiveComplete() {
                // 远程参数已激活
                Log.i(TAG, "new config actived");

                String test = UMRemoteConfig.getInstance().getConfigValue("test");
                Log.d(TAG, "test : "+test);
                String test2 = UMRemoteConfig.getInstance().getConfigValue("test2");
                Log.d(TAG, "test2 : "+test2);

            }
        });
    }


}
