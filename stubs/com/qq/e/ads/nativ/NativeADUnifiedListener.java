/* Stand-in for the Tencent GDT (YLH) ad SDK, native listener: written from the app's calls; it loads no ad. */
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

import java.util.List;

public interface NativeADUnifiedListener {
    void onADLoaded(List<NativeUnifiedADData> list);
    void onNoAD(AdError error);
}
