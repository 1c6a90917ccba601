/*
 * Reads an identifier by invoking a method on a content provider and inspecting the returned
 * Bundle. It is offered only above Android 9 (API 28). getOaid chooses the call path by API level
 * and treats a status code of 0 as success. It returns null for every other outcome: no provider
 * client, no bundle, a nonzero or missing status, or an exception.
 */
package com.bytedance.dr.impl;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.dr.OaidApi;
import com.text.decode.TextDecoder;

import strings.protect.runtime.decode.core.StringDecoder;

public final class VendorProviderOaidApi implements OaidApi {
    @Override
    public String getName() {
        return TextDecoder.decode(new byte[]{}, 27);
    }

    @Override
    public boolean support(Context ctx) {
        // Strictly greater than P, so API 29 and later.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.P;
    }

    @Override
    public OaidResult getOaid(@NonNull Context ctx) {
        final Uri uri = Uri.parse(TextDecoder.decode(new byte[]{}, 79));
        try {
            final Bundle bundle;
            // Above API 17 the call goes through an acquired ContentProviderClient; older releases
            // call the resolver directly.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
                final ContentResolver cr = ctx.getContentResolver();
                final ContentProviderClient cpc = cr.acquireContentProviderClient(uri);
                if (cpc == null) {
                    return null;
                }
                bundle = cpc.call(TextDecoder.decode(new byte[]{}, 92), null, null);
                // close exists from API 24; earlier releases free the client with release.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    cpc.close();
                } else {
                    cpc.release();
                }
            } else {
                bundle = ctx.getContentResolver().call(uri, TextDecoder.decode(new byte[]{}, 192), null, null);
            }
            if (bundle == null) {
                return null;
            }
            // The default of -1 means a bundle without the status key counts as failure, not
            // success.
            int statusCode = bundle.getInt(StringDecoder.decode(new byte[]{}, 141), -1);
            if (statusCode == 0) {
                OaidResult r = new OaidResult();
                r.oaid = bundle.getString(StringDecoder.decode(new byte[]{}, 149));
                return r;
            }
            String errorMessage = bundle.getString(StringDecoder.decode(new byte[]{}, 11));
            // The error text is logged only when present, and the method then falls through to
            // return null.
            if (!TextUtils.isEmpty(errorMessage)) {
                LoggerImpl.global().error(1, errorMessage);
            }
        } catch (Exception e) {
            LoggerImpl.global().error(1, TextDecoder.decode(new byte[]{}, 38), e);
        }
        return null;
    }
}
