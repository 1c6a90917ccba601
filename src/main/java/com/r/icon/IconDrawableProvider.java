/*
 * Supplies IconProvider with the ux1 drawable resource as its icon.
 */
package com.r.icon;

import com.dkj.wfmrmfl.R;

import app.widget.util.icon.IconProvider;

public final class IconDrawableProvider extends IconProvider {
    @Override
    public int getDrawableId() {
        return R.drawable.ux1;
    }
}
