package com.teldarel.extra;

import com.dkj.wfmrmfl.R;

import app.widget.util.icon.BaseIconProvider;

public final class IconProviderA extends BaseIconProvider {
    @Override
    public int getDrawableRes() {
        return R.drawable.x7c;
    }
}
