// Stand-in for Tencent GDT (com.qq.e) ad SDK: IStart, the marker the SDK reads on the app's start activity.
package com.qq.e.base;

public interface IStart {
}
