// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.proxy.ProxyDialog (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.proxy;

public class ProxyDialog {
    public Object mContext;
    public android.view.ViewGroup createContentView() { return null; }
    public void dismiss() {  }
    public void onContentReady(android.view.View p0) {  }
    public void onCloseRequested() {  }
    public boolean isShowing() { return false; }
    public void onBackPressed() {  }
    public void onDetachedFromWindow() {  }
    public void onStart() {  }
    public int getLayoutId() { return 0; }
    public boolean isFullScreen() { return false; }
    public void show() {  }
    public void getWindow() {  }
    public void setOnShowListener(Object p0) {  }
    public void setOnDismissListener(Object p0) {  }
    public android.content.Context getContext() { return null; }
    public ProxyDialog(Object p0) { }
    public ProxyDialog() { }
}
