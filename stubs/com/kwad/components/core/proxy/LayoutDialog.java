// Stand-in for the Kuaishou SDK's layout dialog base (SDK not served): a dialog that inflates the
// subclass's layout and hands the view to it.
package com.kwad.components.core.proxy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

public abstract class LayoutDialog extends Dialog {
    protected final Context mContext;

    public LayoutDialog(Activity activity) {
        super(activity);
        this.mContext = activity;
    }

    public abstract int getLayoutId();

    public abstract void onBindView(View parentView);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(mContext).inflate(getLayoutId(), null);
        setContentView(view);
        onBindView(view);
    }
}
