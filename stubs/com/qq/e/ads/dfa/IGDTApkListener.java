/* Stand-in for the Tencent GDT (YLH) ad SDK, apk listener: written from the app's calls; it loads no ad. */
package com.qq.e.ads.dfa;

public interface IGDTApkListener {
    void onApkLoad(GDTApk apk);
}
