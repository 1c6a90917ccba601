/* Stand-in for the Tencent GDT (YLH) ad SDK, IStart: written from the app's calls; it loads no ad. */
package com.qq.e.base;

/** Marker for the start activity. */
public interface IStart {
}
