/* Stand-in for the Tencent GDT (YLH) ad SDK, hybrid ad settings: written from the app's calls; it loads no ad. */
package com.qq.e.ads.hybrid;

/** Settings of a hybrid (web) ad page. */
public class HybridADSetting {
}
