/*
 * Queries a content provider URI and takes the identifier string from the first row of the cursor,
 * closing the cursor afterwards. A null or closed cursor, or a query that throws, leaves the
 * result as the empty string.
 */
package com.kwad.sdk.core.oaid;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.strings.decoder.StringDecoderUtil;

import stringprotect.runtime.support.decoder.impl.StringDecoder;
import com.kwad.sdk.crash.utils.IoUtils;

public final class ContentProviderOaidFetcher {
    private Context mContext;

    public ContentProviderOaidFetcher(Context context) {
        this.mContext = context;
    }

    /**
     * Only the string column feeds the result; a column that is not found gives index -1 and is
     * skipped.
     */
    private static String readOaidFromCursor(Cursor cursor) {
        String oaid = "";
        if (cursor == null) {
            return oaid;
        }
        if (cursor.isClosed()) {
            return oaid;
        }
        // On an empty cursor moveToFirst returns false, and the following get calls throw, which
        // getOAID catches.
        cursor.moveToFirst();
        int columnIndex = cursor.getColumnIndex(StringDecoderUtil.decode(new byte[]{}, 24));
        if (columnIndex >= 0) {
            oaid = cursor.getString(columnIndex);
        }
        int columnIndex2 = cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 52));
        if (columnIndex2 >= 0) {
            cursor.getInt(columnIndex2);
        }
        int columnIndex3 = cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 198));
        if (columnIndex3 >= 0) {
            cursor.getLong(columnIndex3);
        }
        return oaid;
    }

    public final String getOAID() {
        String oaid = "";
        Cursor cursor = null;
        try {
            Uri parse = Uri.parse(StringDecoder.decode(new byte[]{}, 150));
            // Passes null for projection, selection and sort order, with a single selection
            // argument.
            cursor = mContext.getContentResolver().query(parse, null, null, new String[]{StringDecoderUtil.decode(new byte[]{}, 171)}, null);
            oaid = readOaidFromCursor(cursor);
            new StringBuilder(StringDecoderUtil.decode(new byte[]{}, 27)).append(oaid);
        } catch (Throwable th) {
            th.printStackTrace();
        }
        // The close sits outside the first try so the cursor is released even after a failed read;
        // it receives null when the query threw.
        try {
            IoUtils.closeQuietly(cursor);
        } catch (Exception e) {
        }
        return oaid;
    }
}
