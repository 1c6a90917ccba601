package com.velraria;

import com.dkj.wfmrmfl.R;

import app.widget.util.icon.BaseIcon;

public final class LogoIcon extends BaseIcon {

    @Override
    public int getIconRes() {
        return  R.drawable.dn6;
    }
}
