/*
 * Supplies one fixed drawable resource as the icon for the base icon provider.
 */
package com.first.icon;

import com.dkj.wfmrmfl.R;

import app.widget.util.icon.BaseIconProvider;

public final class FirstIconProvider extends BaseIconProvider {

    @Override
    public int getIconRes() {
        return R.drawable.ouo;
    }
}
