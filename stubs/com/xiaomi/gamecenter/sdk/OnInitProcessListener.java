// Stand-in for Xiaomi's game SDK (sign-in service, served by no registry): only what MiCenterApi calls.
package com.xiaomi.gamecenter.sdk;

import java.util.List;

public interface OnInitProcessListener {
    void finishInitProcess(List<String> list, int code);

    void onMiSplashEnd();
}
