// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.tachikoma.dialog.DialogController (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.webview.tachikoma.dialog;

public class DialogController {
    public Object mActivity;
    public Object dialogFragment;
    public Object rootView;
    public Object templateId;
    public Object styleTemplate;
    public Object dismissEnabled;
    public Object dialogCallback;
    public Object tkHost;
    public Object backPressHandler;
    public Object pageCallback;
    public Object showDuration;
    public void setAdResultData(Object p0) {  }
    public void release() {  }
}
