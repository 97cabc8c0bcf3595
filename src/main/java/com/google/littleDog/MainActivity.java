/*
 * Main game screen, built on DisableGoogleJump. On creation it starts MiCenterApi, then UpushApi,
 * then AdManager. Each resume goes to AdManager and UpushApi, and a leave to the home screen is
 * flagged in XmParms for the next resume.
 */
package com.google.littleDog;

import android.os.Bundle;

import com.google.micenter.utils.MiCenterApi;
import com.google.umeng.UpushApi;
import com.google.utils.AdManager;
import com.google.utils.DisableGoogleJump;
import com.google.utils.XmParms;

public class MainActivity extends DisableGoogleJump {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MiCenterApi.onCreate(this);
        UpushApi.onCreate(this);
        AdManager.onCreate(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdManager.onResume();
        UpushApi.onResume();
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        XmParms.isInHome = true; //回到桌面, 再回来时 AdManager 可显示开屏
    }
}
