/*
 * Supplies one fixed drawable resource as the icon for the base icon provider.
 */
package com.pririnor.icon;

import com.dkj.wfmrmfl.R;

import app.widget.util.icon.BaseIconProvider;

public final class SecondIconProvider extends BaseIconProvider {


    @Override
    public int getIconRes() {
        return R.drawable.cz4;
    }
}
