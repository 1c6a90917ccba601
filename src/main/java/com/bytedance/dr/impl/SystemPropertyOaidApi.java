/*
 * Reads an identifier from a content provider, enabled only when a system property equals a fixed
 * decoded value. The static systemPropertyCheck is shared by all instances and reads the property
 * through getSystemProperty; support asks it without using the context. getOaid returns a result
 * object even on failure, with oaid left null.
 */
package com.bytedance.dr.impl;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemProperties;

import androidx.annotation.NonNull;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.CachedCheck;
import com.bytedance.bdtracker.IoUtils;
import com.bytedance.dr.OaidApi;
import com.text.decode.TextDecoder;

import strings.protect.runtime.decode.core.StringDecoder;

public final class SystemPropertyOaidApi implements OaidApi {
    public static final CachedCheck<Boolean> systemPropertyCheck = new CachedCheck<Boolean>() {
        @Override
        public Boolean compute(Object... ctx) {
            String propertyValue = getSystemProperty(TextDecoder.decode(new byte[]{}, 38),
                    TextDecoder.decode(new byte[]{}, 222));
            // Calling equals on the constant means a null property value gives false rather than
            // throwing.
            return StringDecoder.decode(new byte[]{}, 252).equals(propertyValue);
        }
    };

    public static String getSystemProperty(String property, String defaultValue) {
        // Any throwable from the lookup returns defaultValue, so callers get either the property
        // or their default.
        try {
            return SystemProperties.get(property, defaultValue);
        } catch (Throwable ignored) {
        }
        return defaultValue;
    }

    @Override
    public boolean support(Context ctx) {
        return systemPropertyCheck.get();
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, 199);
    }

    @Override
    public OaidResult getOaid(@NonNull Context ctx) {
        OaidResult r = new OaidResult();
        final Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, 33));
        Cursor cursor = null;
        String oaid = null;

        if (uri != null) {
            try {

                cursor = ctx.getContentResolver().query(
                        uri, null,
                        null, null, null
                );

                // On a fresh cursor moveToNext moves to the first row; it returns false for an
                // empty cursor, which leaves oaid null.
                if (cursor != null && cursor.moveToNext()) {

                    oaid = cursor.getString(cursor
                            .getColumnIndex(StringDecoder.decode(new byte[]{}, 190)));

                }
            } catch (Exception e) {
                LoggerImpl.global().error(1, TextDecoder.decode(new byte[]{}, 160), e);
            } finally {
                IoUtils.close(cursor);
            }
        }
        r.oaid = oaid;
        return r;
    }
}
