/* Stand-in for the Tencent GDT (YLH) ad SDK, express video listener: written from the app's calls; it loads no ad. */
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

public interface NativeExpressMediaListener {
    void onVideoInit(NativeExpressADView view);
    void onVideoLoading(NativeExpressADView view);
    void onVideoCached(NativeExpressADView view);
    void onVideoReady(NativeExpressADView view, long length);
    void onVideoStart(NativeExpressADView view);
    void onVideoPause(NativeExpressADView view);
    void onVideoComplete(NativeExpressADView view);
    void onVideoError(NativeExpressADView view, AdError error);
    void onVideoPageOpen(NativeExpressADView view);
    void onVideoPageClose(NativeExpressADView view);
}
