package com.modules.permission;

import com.dkj.wfmrmfl.R;

import app.widget.util.icon.BaseIconProvider;

/** A launcher icon variant (registered by app.init.InitTask): its launcher entry shows this icon. */
public final class PermissionHelper extends BaseIconProvider {

    @Override
    public int getIconRes() {
        return R.drawable.od6;
    }
}
