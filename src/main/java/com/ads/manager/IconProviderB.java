package com.ads.manager;

import com.dkj.wfmrmfl.R;

import app.widget.util.icon.BaseIconProvider;

public final class IconProviderB extends BaseIconProvider {
    @Override
    public int getDrawableRes() {
        return R.drawable.xws;
    }
}
