/* Stand-in for the Tencent GDT (YLH) ad SDK, IBase: written from the app's calls; it loads no ad. */
package com.qq.e.base;

/** Marker for activities of the app. */
public interface IBase {
}
