/*
 * Implements WorkLogDao against a RoomDatabase. Inserts go through an EntityInsertionAdapter
 * inside a transaction. Both reads acquire a RoomSQLiteQuery, run it with DBUtil.query, and map
 * cursor rows into NoteEntry objects by column index. Each read closes the cursor and releases the
 * query in finally. On an empty table, getLatest yields null while getRecent yields an empty list.
 */
package app.data.records;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.strings.crypt.util;
import app.protect.strings.codec.impl.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 对数据库的封装
 */
public final class WorkLogDaoImpl implements WorkLogDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<NoteEntry> insertionAdapter;

    public WorkLogDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<NoteEntry>(database) {
            @Override
            public String createQuery() {
                return util.decode(new byte[]{}, 151);
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, NoteEntry value) {
                // Placeholders are 1-based, and the statement from createQuery must take id, name
                // and time in this order. A missing name or time is bound with bindNull.
                stmt.bindLong(1, value.getId());
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getTime() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTime());
                }
            }
        };
    }

    @Override
    public void insertLog(NoteEntry log) {
        // setTransactionSuccessful runs only if insert returns normally. If insert throws,
        // endTransaction rolls the insert back.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(log);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public NoteEntry getLatest() {
        NoteEntry entry;
        util.decode(new byte[]{}, 224);
        // The 0 declares that this query has no bound arguments.
        final RoomSQLiteQuery stmt = RoomSQLiteQuery.acquire(StringDecoder.decode(new byte[]{}, 233), 0);
        database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(database, stmt, false, null);
        try {
            // getColumnIndexOrThrow throws before any row is read if the result lacks a column.
            final int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 76));
            final int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, util.decode(new byte[]{}, 92));
            final int timeColumn = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 57));
            // Only the first row, the newest, is mapped, and with no rows null is returned.
            if (cursor.moveToFirst()) {
                entry = new NoteEntry();
                entry.setId(cursor.getInt(idColumn));
                entry.setName(cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn));
                entry.setTime(cursor.isNull(timeColumn) ? null : cursor.getString(timeColumn));
            } else {
                entry = null;
            }
        } finally {
            // This runs even when mapping throws, so the cursor is always closed and the query
            // released.
            cursor.close();
            stmt.release();
        }
        return entry;
    }

    @Override
    public List<NoteEntry> getRecent(int count) {
        util.decode(new byte[]{}, 32);
        // One argument slot is reserved and filled with count, so a count of 3 yields at most
        // three rows.
        final RoomSQLiteQuery stmt = RoomSQLiteQuery.acquire(util.decode(new byte[]{}, 143), 1);
        stmt.bindLong(1, count);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, stmt, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, util.decode(new byte[]{}, 205));
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, util.decode(new byte[]{}, 116));
            int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 204));
            // The list is presized to the cursor's row count, and zero rows give an empty list
            // rather than null.
            List<NoteEntry> _result = new ArrayList<NoteEntry>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                NoteEntry _item = new NoteEntry();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
                _item.setTime(_cursor.isNull(_cursorIndexOfTime) ? null : _cursor.getString(_cursorIndexOfTime));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            stmt.release();
        }
    }

    /**
     * This DAO needs no type converters, so the list is empty.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.<Class<?>>emptyList();
    }
}
