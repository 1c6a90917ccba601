// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.proxy.ProxyDialogFragment (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.proxy;

public class ProxyDialogFragment {
    public void onCreate(android.os.Bundle p0) {  }
    public android.view.View onCreateView(android.view.LayoutInflater p0, android.view.ViewGroup p1) { return null; }
    public void onActivityCreated(android.os.Bundle p0) {  }
    public void onDestroy() {  }
    public void onDestroyView() {  }
    public void onDismiss(android.content.DialogInterface p0) {  }
    public void onViewCreated(android.view.View p0, android.os.Bundle p1) {  }
    public android.app.Dialog onCreateDialog(android.os.Bundle p0) { return null; }
    public void onResume() {  }
    public void onStart() {  }
    public android.view.View onCreateContentView(android.view.LayoutInflater p0, android.view.ViewGroup p1) { return null; }
    public void getDialog() {  }
    public android.os.Bundle getArguments() { return null; }
    public void dismiss() {  }
    public Object getActivity() { return null; }
    public boolean getContext() { return false; }
}
