/* Stand-in for the Tencent GDT (YLH) ad SDK, IOutApp: written from the app's calls; it loads no ad. */
package com.qq.e.base;

/** Marker for activities shown outside the app. */
public interface IOutApp {
}
