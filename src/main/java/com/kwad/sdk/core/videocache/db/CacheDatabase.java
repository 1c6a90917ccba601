/*
 * Keeps one CacheInfo row per URL in a single-table SQLite database managed through
 * SQLiteOpenHelper, serving as a CacheStore. put first looks the URL up through get, then updates
 * the matching row or inserts a new one, so repeated puts for a URL through this path refresh a
 * row rather than add one. toContentValues and cursorToInfo are the two directions of the same
 * three-column mapping. The table is created in onCreate at schema version 1, and onUpgrade always
 * throws.
 */
package com.kwad.sdk.core.videocache.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.obfuscation.text.ByteStringDecoder;
import com.kwad.sdk.core.videocache.CacheInfo;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.utils.Preconditions;

import obfuscator.runtime.strings.codec.decoder.StringDecoder;

public final class CacheDatabase extends SQLiteOpenHelper implements CacheStore {
    /**
     * An empty projection makes the SQLite query select all columns, which cursorToInfo needs for
     * its lookups by name.
     */
    private static final String[] noColumns = new String[]{};

    public CacheDatabase(Context context) {
        // Schema version 1 is what onUpgrade depends on: raising it makes opening an existing
        // database throw.
        super(context, StringDecoder.decode(new byte[]{}, 6), null, 1);
        Preconditions.checkNotNull(context);
    }

    /**
     * Each column is found by name; getColumnIndexOrThrow throws IllegalArgumentException if the
     * cursor lacks one.
     */
    private static CacheInfo cursorToInfo(Cursor cursor) {
        return new CacheInfo(cursor.getString(cursor.getColumnIndexOrThrow(StringDecoder.decode(new byte[]{}, 68))),
                cursor.getLong(cursor.getColumnIndexOrThrow(StringDecoder.decode(new byte[]{}, 234))),
                cursor.getString(cursor.getColumnIndexOrThrow(ByteStringDecoder.decode(new byte[]{}, 8))));
    }

    @Override
    public final void put(String url, CacheInfo info) {
        Preconditions.checkBothNotNull(url, info);
        // The existence check is a separate read before the write, so update versus insert depends
        // on get's result at that moment.
        boolean exists = get(url) != null;
        ContentValues toContentValues = toContentValues(info);
        if (exists) {
            // The url argument is the bound selection key, while the row's url column is rewritten
            // from info.
            getWritableDatabase().update(ByteStringDecoder.decode(new byte[]{}, 61), toContentValues, StringDecoder.decode(new byte[]{}, 20), new String[]{url});
            return;
        }
        getWritableDatabase().insert(StringDecoder.decode(new byte[]{}, 43), null, toContentValues);
    }

    @Override
    public final CacheInfo get(String url) {
        Preconditions.checkNotEmpty(url);
        Cursor obj = null;
        try {
            // The URL is bound as a selection argument rather than spliced into the selection
            // text, and only the first matching row is used.
            obj = getReadableDatabase().query(ByteStringDecoder.decode(new byte[]{}, 118), noColumns, ByteStringDecoder.decode(new byte[]{}, 222), new String[]{url}, null, null, null);
            if (obj != null && obj.moveToFirst()) {
                return cursorToInfo(obj);
            }
            return null;
        } finally {
            // The cursor is closed on every path, including when cursorToInfo throws.
            IoUtils.closeQuietly(obj);
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        Preconditions.checkNotNull(database);
        database.execSQL(StringDecoder.decode(new byte[]{}, 230));
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        throw new IllegalStateException(ByteStringDecoder.decode(new byte[]{}, 28));
    }

    private static ContentValues toContentValues(CacheInfo cacheInfo) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(ByteStringDecoder.decode(new byte[]{}, 206), cacheInfo.url);
        contentValues.put(StringDecoder.decode(new byte[]{}, 41), Long.valueOf(cacheInfo.length));
        contentValues.put(StringDecoder.decode(new byte[]{}, 111), cacheInfo.fileName);
        return contentValues;
    }
}
