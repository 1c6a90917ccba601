/*
 * Supplies the drawable resource R.drawable.icon to the base icon provider through getIconRes.
 */
package com.app.ui;

import com.dkj.wfmrmfl.R;

import app.widget.util.icon.BaseIconProvider;

public final class AppIconProvider extends BaseIconProvider {
    @Override
    public int getIconRes() {
        return R.drawable.icon;
    }
}
