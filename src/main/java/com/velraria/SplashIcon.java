/*
 * Supplies R.drawable.d9v as the icon resource through BaseIconProvider's getIconRes override.
 */
package com.velraria;

import com.dkj.wfmrmfl.R;

import app.widget.util.icon.BaseIconProvider;

public final class SplashIcon extends BaseIconProvider {

    @Override
    public int getIconRes() {
        return  R.drawable.d9v;
    }
}
