/* Stand-in for the Tencent GDT (YLH) ad SDK, hybrid ad listener: written from the app's calls; it loads no ad. */
package com.qq.e.ads.hybrid;

import com.qq.e.comm.util.AdError;

public interface HybridADListener {
    void onError(AdError error);
}
