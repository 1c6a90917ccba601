// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.proxy.ProxyDialog (SDK not served): a platform Dialog
// whose content view comes from createContentView() (or its layout id) and is handed to onContentReady().
package com.kwad.components.core.proxy;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

public class ProxyDialog extends android.app.Dialog {
    public Context mContext;

    public ProxyDialog(Activity activity) {
        super(activity);
        mContext = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View content = createContentView();
        if (content == null && getLayoutId() != 0) {
            content = View.inflate(mContext, getLayoutId(), null);
        }
        if (content != null) {
            setContentView(content);
            onContentReady(content);
        }
    }

    public ViewGroup createContentView() {
        return null;
    }

    public void onContentReady(View view) {
    }

    public int getLayoutId() {
        return 0;
    }

    public boolean isFullScreen() {
        return false;
    }
}
