// Stand-in for ByteDance's base of the OAID sources read over a bound service: supported when the
// package named at construction is installed; the OAID is what the converter reads from the bound service.
package com.bytedance.dr.impl;

import android.content.Context;
import android.content.Intent;

import com.bytedance.bdtracker.PackageUtils;
import com.bytedance.bdtracker.ServiceBinder;
import com.bytedance.dr.OaidApi;

public abstract class AidlServiceBase<T> implements OaidApi {
    private final String packageName;

    public AidlServiceBase(String packageName) {
        this.packageName = packageName;
    }

    public abstract Intent buildIntent(Context context);

    public abstract ServiceBinder.Converter<T, String> converter();

    @Override
    public boolean support(Context context) {
        return context != null && PackageUtils.isInstalled(context, packageName);
    }

    @Override
    public OaidApi.Result getOaid(Context context) {
        OaidApi.Result result = new OaidApi.Result();
        result.oaid = new ServiceBinder<T, String>(context, buildIntent(context), converter()).getResult();
        return result;
    }
}
