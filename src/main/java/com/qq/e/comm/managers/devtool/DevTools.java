package com.qq.e.comm.managers.devtool;

import android.content.Context;
import android.text.TextUtils;

import com.k.util.StringCipher;

// Debug Tools
public class DevTools {

    public String demoGameUrl;

    // Returns the pending demo game URL once, then clears it
    public String getDemoGameUrl() {
        String demoGameUrl = this.demoGameUrl;
        this.demoGameUrl = null;
        return demoGameUrl;
    }

    public void testDemoGame(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Only accepted when running inside one specific host package
        if (!context.getPackageName().equals(StringCipher.decode(new byte[]{}, 221))) {
            return;
        }
        this.demoGameUrl = url;
    }
}
