/*
 * Reads an identifier from a content provider, gated by a check that the provider's authority
 * resolves on the device. support returns false for a null context and otherwise asks
 * providerPresentCheck, passing the context. getOaid returns null on failure, or a result whose
 * oaid may still be null.
 */
package com.bytedance.dr.impl;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.CachedCheck;
import com.bytedance.bdtracker.IoUtils;
import com.bytedance.dr.OaidApi;
import com.text.decode.TextDecoder;

import strings.protect.runtime.decode.core.StringDecoder;

public final class ProviderOaidApi implements OaidApi {
    /**
     * compute expects ctx[0] to be a Context; a missing package manager or any throwable, a bad
     * cast included, yields false.
     */
    public final CachedCheck<Boolean> providerPresentCheck = new CachedCheck<Boolean>() {
        @Override
        public Boolean compute(Object... ctx) {
            try {
                final PackageManager pm = ((Context) ctx[0]).getPackageManager();
                if (pm != null) {
                    return pm.resolveContentProvider(StringDecoder.decode(new byte[]{}, 174), 0) != null;
                }
            } catch (Throwable ignored) {
            }
            return false;
        }
    };

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, 55);
    }

    @Override
    public boolean support(Context ctx) {
        if (ctx == null) {
            return false;
        }
        return providerPresentCheck.get(ctx);
    }

    @Override
    public OaidResult getOaid(@NonNull Context ctx) {
        final Uri uri = Uri.parse(TextDecoder.decode(new byte[]{}, 77));
        final ContentResolver resolver = ctx.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = resolver.query(
                    uri, null, null, new String[]{}, null);
            // A null cursor is reported as null rather than as an empty result.
            if (cursor == null) {
                return null;
            }

            OaidResult r = new OaidResult();
            String oaid = null;
            if (!cursor.isClosed()) {
                cursor.moveToFirst();
                int index = cursor.getColumnIndex(TextDecoder.decode(new byte[]{}, 41));
                // getColumnIndex returns -1 for an unknown column, which leaves oaid null instead
                // of throwing.
                oaid = index >= 0 ? cursor.getString(index) : null;
            }
            r.oaid = oaid;
            return r;
        } catch (Throwable t) {
            LoggerImpl.global().error(1, StringDecoder.decode(new byte[]{}, 25), t);
            return null;
        } finally {
            IoUtils.close(cursor);
        }
    }
}
