/*
 * Supplies R.drawable.dn6 as the icon resource through BaseIconProvider's getIconRes override.
 */
package com.velraria;

import com.dkj.wfmrmfl.R;

import app.widget.util.icon.BaseIconProvider;

public final class LogoIcon extends BaseIconProvider {

    @Override
    public int getIconRes() {
        return  R.drawable.dn6;
    }
}
