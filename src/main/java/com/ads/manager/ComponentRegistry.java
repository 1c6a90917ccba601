package com.ads.manager;

import android.util.SparseArray;

import java.util.HashMap;

import app.core.message.registry.provider.MapProvider;
import app.modules.plugin.api.service.popup.BaseViewBindingFragment;
import app.popup.service.PopupServiceImpl;

public final class ComponentRegistry implements MapProvider {
    private static final HashMap<Class, SparseArray<Object>> MAP = new HashMap<>();

    static {
        SparseArray<Object> sparse0d = new SparseArray<>();
        sparse0d.put( 0, new PopupServiceImpl() );
        MAP.put( BaseViewBindingFragment.class, sparse0d );
    }

    @Override
    public HashMap<Class, SparseArray<Object>> getMap(){
        return MAP;
    }
}
