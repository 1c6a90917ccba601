/* Stand-in for the Tencent GDT (YLH) ad SDK, hybrid ad delegate: written from the app's calls; it loads no ad. */
package com.qq.e.comm.pi;

/** Hybrid (web) ad delegate. */
public interface HADI {
    void loadUrl(String url);
}
