// Stand-in for Tencent GDT (com.qq.e) ad SDK: IBase, the marker the SDK reads on the app's activities.
package com.qq.e.base;

public interface IBase {
}
