// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.proxy.ProxyDialogFragment (SDK not served):
// a platform DialogFragment whose content view comes from the two-argument onCreateView/onCreateContentView
// its subclasses write.
package com.kwad.components.core.proxy;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ProxyDialogFragment extends DialogFragment {
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return onCreateContentView(inflater, container);
    }

    public View onCreateContentView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container);
    }
}
