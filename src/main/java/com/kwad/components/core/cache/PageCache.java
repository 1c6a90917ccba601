/*
 * Keeps per-position cache configs in an in-memory map backed by a SQLite table, and stores,
 * expires and trims lists of cache entries in the same database. A lazily created singleton opens
 * one writable database through the nested helper, and getInstance returns null if opening throws
 * SQLiteException. findPage checks the map before querying and memoizes the first matching row,
 * while loadAll fills the map in bulk. All inserts go through insertRecords, which writes every
 * record inside one transaction with replace-on-conflict. saveEntry updates the map at once and
 * persists on a thread pool, and queryAndTrim returns unexpired entries up to a limit while
 * deleting the rows past it.
 */
package com.kwad.components.core.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.guard.strings.StringUtil;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.threads.GlobalThreadPools;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.crash.utils.IoUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import stringguard.runtime.codec.core.impl.StringDecoder;

public class PageCache {
    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * partly constructed instance.
     */
    private static volatile PageCache instance;
    /**
     * Shared by findPage, loadAll and saveEntry, which may run on different threads;
     * ConcurrentHashMap rejects null keys, so a null posidKey throws NullPointerException here
     * rather than reaching the database.
     */
    private ConcurrentHashMap<String, CacheConfig> entries = new ConcurrentHashMap<>();
    /**
     * Opened once in the constructor, and every read and write in this class uses this handle.
     */
    private final SQLiteDatabase database;

    public static final class CacheDbHelper extends SQLiteOpenHelper {
        private String createTableSql;
        private String createIndexSql;
        /**
         * Passed to the superclass on open; onUpgrade has an empty body, so raising this value
         * changes no existing schema.
         */
        private static int DB_VERSION = 1;

        public CacheDbHelper(@Nullable Context ctx) {
            super(ctx, StringDecoder.decode(new byte[]{}, 199), null, DB_VERSION);
            this.createTableSql = StringUtil.decode(new byte[]{}, 120);
            this.createIndexSql = StringDecoder.decode(new byte[]{}, 176);
        }

        @Override
        public final void onCreate(SQLiteDatabase db) {
            // The table is created before the index because the index statement depends on that
            // table existing.
            db.execSQL(this.createTableSql);
            db.execSQL(this.createIndexSql);
        }

        @Override
        public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    private PageCache(Context context) {
        // getWritableDatabase can throw SQLiteException, which propagates to getInstance and is
        // caught there.
        database = new CacheDbHelper(context).getWritableDatabase();
    }

    @Nullable
    public static PageCache getInstance() {
        if (instance == null) {
            synchronized (PageCache.class) {
                if (instance == null) {
                    try {
                        instance = new PageCache(ServiceProvider.getContext());
                    } catch (SQLiteException e) {
                        LogManager.printStackTraceOnly(e);
                        // Leaving the field null lets a later call retry opening the database
                        // instead of caching the failure.
                        instance = null;
                    }
                }
            }
        }
        return instance;
    }

    @WorkerThread
    public final CacheConfig findPage(String posidKey) {
        ConcurrentHashMap<String, CacheConfig> localConcurrentHashMap = this.entries;
        if (localConcurrentHashMap != null) {
            CacheConfig cached = localConcurrentHashMap.get(posidKey);
            if (cached != null) {
                LogManager.d(StringUtil.decode(new byte[]{}, 184), StringDecoder.decode(new byte[]{}, 207) + posidKey);
                return cached;
            }
        }
        // Declared outside the try so that the finally block can close it even when the query
        // throws.
        Cursor cursor = null;
        try {
            cursor = this.database.rawQuery(StringDecoder.decode(new byte[]{}, 124), new String[]{posidKey});
            List<CacheConfig> configs = CacheConfig.listFromCursor(cursor);
            // Only the first row is used; caching it means the next lookup for the same key skips
            // the database.
            if (configs != null && configs.size() > 0) {
                CacheConfig config = configs.get(0);
                this.entries.put(posidKey, config);
                return config;
            }
        } catch (Exception localException) {
            LogManager.printStackTraceOnly(localException);
        } finally {
            IoUtils.closeQuietly(cursor);
        }
        // Reached both when no row matched and when the query threw, so callers cannot tell the
        // two apart.
        return null;
    }

    /**
     * A failure on one record is logged and skipped without aborting the others; an exception
     * outside the inner try skips setTransactionSuccessful, so endTransaction rolls back the whole
     * batch.
     */
    private <T extends ContentRecord> void insertRecords(List<T> ls, String str) {
        try {
            this.database.beginTransaction();
            Iterator<T> ts = ls.iterator();
            while (ts.hasNext()) {
                ContentRecord cr = ts.next();
                ContentValues values = cr.toContentValues();
                try {
                    // 5 = SQLiteDatabase.CONFLICT_REPLACE
                    long rowId = this.database.insertWithOnConflict(str, null, values, 5);
                    LogManager.d(StringDecoder.decode(new byte[]{}, 226), StringUtil.decode(new byte[]{}, 210) + str + StringUtil.decode(new byte[]{}, 16) + rowId);
                } catch (Exception e2) {
                    LogManager.printStackTrace(e2);
                }
            }
            // Without this call, endTransaction would roll back every insert made in the loop.
            this.database.setTransactionSuccessful();
        } catch (Exception e1) {
            LogManager.printStackTrace(e1);
        } finally {
            if (this.database != null) {
                try {
                    this.database.endTransaction();
                } catch (Exception e) {
                    LogManager.printStackTrace(e);
                }
            }
        }
    }

    @WorkerThread
    public final void saveEntries(List<CacheEntry> list) {
        insertRecords(list, StringDecoder.decode(new byte[]{}, 197));
    }

    @WorkerThread
    public final void deleteExpired() {
        try {
            // The cutoff is passed in whole seconds, for example 1234567 ms becomes the argument
            // "1234".
            this.database.delete(StringUtil.decode(new byte[]{}, 106), StringUtil.decode(new byte[]{}, 80), new String[]{String.valueOf(System.currentTimeMillis() / 1000)});
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    @WorkerThread
    public final void loadAll() {
        Cursor cursor = null;
        try {
            cursor = this.database.rawQuery(StringDecoder.decode(new byte[]{}, 199), null);
            List<CacheConfig> configs = CacheConfig.listFromCursor(cursor);
            if (configs == null || configs.isEmpty()) {
                return;
            }
            for (CacheConfig config : configs) {
                LogManager.d(StringDecoder.decode(new byte[]{}, 161), StringUtil.decode(new byte[]{}, 24) + config.getPosIdKey());
                this.entries.put(config.getPosIdKey(), config);
            }
        } catch (Exception localException) {
            LogManager.printStackTraceOnly(localException);
        } finally {
            IoUtils.closeQuietly(cursor);
        }
    }

    @WorkerThread
    public final void deleteOlderThan(long deleteTime) {
        try {
            // The returned count of removed rows is logged only; a failure is logged and
            // swallowed, so callers get no signal.
            int deletedRows = this.database.delete(StringUtil.decode(new byte[]{}, 177), StringUtil.decode(new byte[]{}, 73), new String[]{String.valueOf(deleteTime)});
            LogManager.d(StringDecoder.decode(new byte[]{}, 87), StringDecoder.decode(new byte[]{}, 174) + deletedRows);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    // Returns unexpired entries within the limit; entries beyond the limit are deleted.
    @WorkerThread
    @Nullable
    public final List<CacheEntry> queryAndTrim(String requestId, long currentTime, int cacheLimit) {
        Cursor cursor = null;
        try {
            // requestId is bound as a selection argument rather than concatenated into the query.
            cursor = this.database.rawQuery(StringUtil.decode(new byte[]{}, 185), new String[]{requestId});
            List<CacheEntry> cachedEntries = CacheEntry.listFromCursor(cursor);
            // A null parse result returns null, whereas no surviving entries returns an empty
            // list.
            if (cachedEntries == null) {
                return null;
            }
            StringBuilder sb = new StringBuilder(StringUtil.decode(new byte[]{}, 239) + requestId + StringDecoder.decode(new byte[]{}, 149));
            ArrayList<CacheEntry> resultList = new ArrayList<>();
            // i is the 1-based position; with a limit of 2 and 4 entries, entries 1–2 are checked
            // for expiry and entries 3–4 go into the delete condition, with entry 4 taking the
            // closing piece because i equals the size.
            int i = 0;

            for (CacheEntry entry : cachedEntries) {
                i++;
                if (i > cacheLimit) {
                    sb.append(StringDecoder.decode(new byte[]{}, 191));
                    sb.append(entry.getAdId());
                    if (i == cachedEntries.size()) {
                        sb.append(StringDecoder.decode(new byte[]{}, 53));
                    } else {
                        sb.append(StringUtil.decode(new byte[]{}, 64));
                    }
                } else {
                    // Expired entries inside the limit are dropped from the result but still count
                    // toward it, so a limit of 3 with one expired entry returns 2.
                    if (entry.getExpireTime() < currentTime) {
                        continue;
                    }
                    resultList.add(entry);
                }
            }
            // The delete runs only when some entry passed the limit; the ad ids are embedded in
            // the condition, so no bind arguments are given.
            if (i > cacheLimit) {
                String deleteCondition = sb.toString();
                this.database.delete(StringUtil.decode(new byte[]{}, 212), deleteCondition, new String[0]);
            }
            return resultList;
        } catch (Exception localException) {
            LogManager.printStackTraceOnly(localException);
        } finally {
            IoUtils.closeQuietly(cursor);
        }
        return null;
    }

    public final void saveEntry(CacheConfig cacheConfig) {
        // The map is updated before the asynchronous write, so findPage returns this config
        // immediately even if persisting later fails.
        this.entries.put(cacheConfig.getPosIdKey(), cacheConfig);
        // Persisting happens off the caller's thread, and no ordering is enforced between
        // successive saveEntry writes.
        GlobalThreadPools.getExecutor().execute(new Runnable() {
            @Override
            public final void run() {
                PageCache.batchInsert(PageCache.this, Collections.singletonList(cacheConfig), StringDecoder.decode(new byte[]{}, 78));
            }
        });
    }

    /**
     * The list is raw, so an element that is not a ContentRecord fails its cast inside
     * insertRecords' try block; that exception is logged and the batch is rolled back.
     */
    public static void batchInsert(PageCache pageCache, List timeFromCursor, String str) {
        pageCache.insertRecords(timeFromCursor, str);
    }
}
