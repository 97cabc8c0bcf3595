// Stand-in for Xiaomi's game SDK (sign-in service, served by no registry): only what MiCenterApi calls.
package com.xiaomi.gamecenter.sdk;

public interface OnExitListner {
    void onExit(int code);
}
