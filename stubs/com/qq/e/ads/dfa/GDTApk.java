/* Stand-in for the Tencent GDT (YLH) ad SDK, downloaded apk: written from the app's calls; it loads no ad. */
package com.qq.e.ads.dfa;

/** One downloaded apk offered for install. */
public class GDTApk {
}
