/* Stand-in for the Tencent GDT (YLH) ad SDK, IInApp: written from the app's calls; it loads no ad. */
package com.qq.e.base;

/** Marker for activities where in-app ads may show. */
public interface IInApp {
}
