/*
 * Implements a Room data-access object for KvItem rows on top of the RoomDatabase passed in. Three
 * adapters bind a KvItem's fields to the positional parameters of the insert, delete and update
 * statements whose SQL text each builds in createQuery. Each single and bulk write runs its
 * adapter inside a begin/mark-successful/end transaction. The two reads acquire a pooled
 * RoomSQLiteQuery, run it through DBUtil and map the first cursor row. The upsert methods run the
 * superclass logic inside one transaction, reaching it through static helpers and private super
 * bridges.
 */
package app.cache.store;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.text.codec.StringCipher;

import java.util.Collections;
import java.util.List;

import app.text.StringDecoder;

public final class ItemDaoImpl extends KvDao {
        private final RoomDatabase __db;
    
        /**
         * Binds six values in order: key, text, int value, long value, created time, updated time;
         * the index passed to each bind call is the placeholder position in its SQL.
         */
        private final EntityInsertionAdapter<KvItem> __insertionAdapterOfKvItem;
    
        /**
         * Binds only the key, at position 1.
         */
        private final EntityDeletionOrUpdateAdapter<KvItem> __deletionAdapterOfKvItem;
    
        /**
         * Binds the same six values as the insert adapter, then the key a second time at position
         * 7.
         */
        private final EntityDeletionOrUpdateAdapter<KvItem> __updateAdapterOfKvItem;
    
        public ItemDaoImpl(RoomDatabase __db) {
            this.__db = __db;
            this.__insertionAdapterOfKvItem = new EntityInsertionAdapter<KvItem>(__db) {
                @Override
                public String createQuery() {
                    final String _query = StringCipher.decode(new byte[]{}, 34);
                    return _query;
                }
    
                @Override
                public void bind(SupportSQLiteStatement statement, KvItem value) {
                    // A null key is bound as SQL NULL instead of being handed to bindString.
                    if (value.getKey() == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindString(1, value.getKey());
                    }
                    if (value.getText() == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindString(2, value.getText());
                    }
                    // The primitive fields are never null and are all bound with bindLong, so the
                    // int value is widened to a long.
                    statement.bindLong(3, value.getIntValue());
                    statement.bindLong(4, value.getLongValue());
                    statement.bindLong(5, value.getCreatedAt());
                    statement.bindLong(6, value.getUpdatedAt());
                }
            };
            this.__deletionAdapterOfKvItem = new EntityDeletionOrUpdateAdapter<KvItem>(__db) {
                @Override
                public String createQuery() {
                    final String _query = StringDecoder.decode(new byte[]{}, 217);
                    return _query;
                }
    
                @Override
                public void bind(SupportSQLiteStatement statement, KvItem value) {
                    if (value.getKey() == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindString(1, value.getKey());
                    }
                }
            };
            this.__updateAdapterOfKvItem = new EntityDeletionOrUpdateAdapter<KvItem>(__db) {
                @Override
                public String createQuery() {
                    final String _query = StringDecoder.decode(new byte[]{}, 77);
                    return _query;
                }
    
                @Override
                public void bind(SupportSQLiteStatement statement, KvItem value) {
                    if (value.getKey() == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindString(1, value.getKey());
                    }
                    if (value.getText() == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindString(2, value.getText());
                    }
                    statement.bindLong(3, value.getIntValue());
                    statement.bindLong(4, value.getLongValue());
                    statement.bindLong(5, value.getCreatedAt());
                    statement.bindLong(6, value.getUpdatedAt());
                    // Position 7 repeats the key bound at position 1, including the null case.
                    if (value.getKey() == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindString(7, value.getKey());
                    }
                }
            };
        }

        // Let the transaction wrappers below reach the superclass implementations.
        public static List<KvItem> callSuperUpsertAll(ItemDaoImpl dao, List<KvItem> rows) {
            return dao.superUpsertAll(rows);
        }

        public static KvItem callSuperUpsert(ItemDaoImpl dao, KvItem row) {
            return dao.superUpsert(row);
        }
    
        /**
         * Returns an immutable empty list, so callers cannot add entries to it.
         */
        public static List<Class<?>> getDependencies() {
            return Collections.emptyList();
        }

    @Override
    public int delete(KvItem claim) {
        // Fails fast if the thread is inside a suspending transaction, before a blocking one is
        // begun here.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            int _total = 0;
            // handle returns the number of rows the statement changed, so this is 1 when a row
            // with the key was deleted and 0 when none matched.
            _total += __deletionAdapterOfKvItem.handle(claim);
            // Must come before endTransaction; without this mark the transaction is rolled back
            // and the delete is lost.
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            // Runs in finally so the transaction always ends; if handle threw, the unmarked
            // transaction rolls back.
            __db.endTransaction();
        }
    }

    @Override
    public void update(KvItem item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfKvItem.handle(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insert(KvItem record) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // One row is written; an exception from the insert skips the success mark and rolls it
            // back.
            __insertionAdapterOfKvItem.insert(record);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int count() {
        StringDecoder.decode(new byte[]{}, 150);
        final String _sql = StringCipher.decode(new byte[]{}, 163);
        // Acquires a pooled statement with zero bind arguments; it must be released after use,
        // which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // If the cursor has no rows the method returns 0 instead of reading an empty cursor.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // The cursor is closed before the statement is released, and both happen even if
            // reading throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int updateAll(List<KvItem> rows) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            int _total = 0;
            // handleMultiple adds up the rows each item changed, so for three items of which two
            // exist in the table the total is 2.
            _total += __updateAdapterOfKvItem.handleMultiple(rows);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public KvItem getByKey(String key) {
        StringDecoder.decode(new byte[]{}, 22);
        final String _sql = StringDecoder.decode(new byte[]{}, 197);
        // One bind argument, filled at index 1 just below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name, so they hold whatever order the query
            // returns; getColumnIndexOrThrow throws if a named column is missing from the result.
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 115));
            final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 247));
            final int _cursorIndexOfIntValue = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 239));
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decode(new byte[]{}, 7));
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 133));
            final int _cursorIndexOfLongValue = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 106));
            // Only the first row is read; any further rows are ignored.
            final KvItem _result;
            if (_cursor.moveToFirst()) {
                final String _tmpKey;
                if (_cursor.isNull(_cursorIndexOfKey)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_cursorIndexOfKey);
                }
                final String _tmpText;
                if (_cursor.isNull(_cursorIndexOfText)) {
                    _tmpText = null;
                } else {
                    _tmpText = _cursor.getString(_cursorIndexOfText);
                }
                final int _tmpIntValue;
                _tmpIntValue = _cursor.getInt(_cursorIndexOfIntValue);
                final long _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                final long _tmpUpdatedAt;
                _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                final long _tmpLongValue;
                _tmpLongValue = _cursor.getLong(_cursorIndexOfLongValue);
                // The constructor takes the long value last, after the two timestamps, unlike the
                // bind order used by the adapters.
                _result = new KvItem(_tmpKey,_tmpText,_tmpIntValue,_tmpCreatedAt,_tmpUpdatedAt,_tmpLongValue);
            } else {
                // No matching row gives null, so callers must check for it.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

   @Override
    public KvItem upsert(KvItem row) {
        __db.beginTransaction();
        try {
            // Everything the superclass upsert does with this database commits or rolls back as
            // one unit.
            KvItem _result = callSuperUpsert(this, row);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<KvItem> upsertAll(List<KvItem> row) {
        __db.beginTransaction();
        try {
            // The whole list is handled in one transaction, so a failure on any row undoes the
            // rows handled before it.
            List<KvItem> _result = callSuperUpsertAll(this, row);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertAll(List<KvItem> rows) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All rows are inserted under one transaction; an exception on any row rolls back
            // every row in the list.
            __insertionAdapterOfKvItem.insert(rows);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Private bridge that lets the static helper reach the superclass upsertAll, which this class
     * overrides.
     */
    private List<KvItem> superUpsertAll(List<KvItem> rows) {
        return super.upsertAll(rows);
    }

    private KvItem superUpsert(KvItem row) {
        return super.upsert(row);
    }
}
