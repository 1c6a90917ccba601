package com.d.t;

import com.dkj.wfmrmfl.R;

import app.widget.util.icon.StartupLog;

public final class DrawableIdProvider extends StartupLog {
    @Override
    public int getIconResId() {
        return R.drawable.widget_icon;
    }
}
