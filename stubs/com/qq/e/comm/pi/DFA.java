/* Stand-in for the Tencent GDT (YLH) ad SDK, apk delegate: written from the app's calls; it loads no ad. */
package com.qq.e.comm.pi;

import android.content.Context;

import com.qq.e.ads.dfa.GDTApk;

/** Apk download/install delegate. */
public interface DFA {
    void loadGDTApk();

    void startInstall(Context context, GDTApk apk);
}
