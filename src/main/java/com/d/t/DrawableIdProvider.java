/*
 * Supplies the widget_icon drawable id to IconResIdProvider.
 */
package com.d.t;

import com.dkj.wfmrmfl.R;

import app.widget.util.icon.IconResIdProvider;

public final class DrawableIdProvider extends IconResIdProvider {
    @Override
    public int getIconResId() {
        return R.drawable.widget_icon;
    }
}
