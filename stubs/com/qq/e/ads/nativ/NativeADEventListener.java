/* Stand-in for the Tencent GDT (YLH) ad SDK, native event listener: written from the app's calls; it loads no ad. */
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

public interface NativeADEventListener {
    void onADExposed();
    void onADClicked();
    void onADError(AdError error);
    void onADStatusChanged();
}
