// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.proxy.LayoutDialog (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.proxy;

public class LayoutDialog {
    public Object mContext;
    public void dismiss() {  }
    public int getLayoutId() { return 0; }
    public void onBindView(android.view.View p0) {  }
    public void onError(Throwable p0) {  }
    public void onSuccess() {  }
    public LayoutDialog(Object p0) { }
    public LayoutDialog() { }
}
