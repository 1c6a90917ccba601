/*
 * Builds the Room open helper for a schema of version 1 with a single three-column table, and
 * lazily hands out one shared WorkLogDao. createOpenHelper wraps an anonymous delegate in a
 * RoomOpenHelper, which calls the delegate's hooks as the file is created, migrated, validated and
 * opened. onOpen stores the connection in mDatabase and starts the tracker that
 * createInvalidationTracker built. clearAllTables and workDao rely on the open helper this class
 * returns.
 */
package com.app.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.core.util.text.codec.StringDecoder;
import app.data.records.WorkLogDao;
import app.data.records.WorkLogDaoImpl;

import com.common.text.StringCipher;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so that the unlocked first read in workDao sees a fully built instance published by
     * another thread.
     */
    private volatile WorkLogDao _workLogDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 passed to Delegate is the schema version that RoomOpenHelper checks against the
        // stored one. The two strings after the delegate are identity hashes it compares to detect
        // schema changes.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Runs three statements, in this order, only on a freshly created database file.
                db.execSQL(StringCipher.decode(new byte[] {}, 124));
                db.execSQL(StringCipher.decode(new byte[] {}, 45));
                db.execSQL(StringCipher.decode(new byte[] {}, 191));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL(StringCipher.decode(new byte[] {}, 248));
                // mCallbacks can be null when no callbacks were registered, so each loop is
                // guarded before it notifies them.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The connection is stored and the tracker initialised before the callbacks run,
                // so a callback that queries through the database already has working
                // invalidation.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Room's FTS sync triggers are dropped before any migration runs, so a migration
                // can change tables without them firing.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Column arguments are name, type, not-null, primary-key position, default value
                // and creation source. Only the first column has position 1, making it the sole
                // primary key. All three columns are not-null.
                final HashMap<String, TableInfo.Column> _columnsWorkLog = new HashMap<String, TableInfo.Column>(3);
                _columnsWorkLog.put(StringDecoder.decode(new byte[] {}, 175), new TableInfo.Column(StringDecoder.decode(new byte[] {}, 194), StringDecoder.decode(new byte[] {}, 75), true, 1, null, 1));
                _columnsWorkLog.put(StringDecoder.decode(new byte[] {}, 50), new TableInfo.Column(StringCipher.decode(new byte[] {}, 156), StringCipher.decode(new byte[] {}, 72), true, 0, null, 1));
                _columnsWorkLog.put(StringCipher.decode(new byte[] {}, 143), new TableInfo.Column(StringCipher.decode(new byte[] {}, 145), StringDecoder.decode(new byte[] {}, 54), true, 0, null, 1));
                // No foreign keys or indices are expected, so both sets stay empty.
                final HashSet<TableInfo.ForeignKey> _foreignKeysWorkLog = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesWorkLog = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoWorkLog = new TableInfo(StringDecoder.decode(new byte[] {}, 114), _columnsWorkLog, _foreignKeysWorkLog, _indicesWorkLog);
                // The live schema is read from the database and compared with the expected one. On
                // mismatch, the message puts the expected description before the one actually
                // found.
                final TableInfo _existingWorkLog = TableInfo.read(db, StringCipher.decode(new byte[] {}, 85));
                if (!_infoWorkLog.equals(_existingWorkLog)) {
                    return new RoomOpenHelper.ValidationResult(false, StringCipher.decode(new byte[] {}, 187) + _infoWorkLog + StringCipher.decode(new byte[] {}, 152) + _existingWorkLog);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, StringDecoder.decode(new byte[] {}, 163), StringDecoder.decode(new byte[] {}, 215));
        // The file name and callback come from the caller's configuration. The factory it supplies
        // decides which SQLite helper is used.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because there are no shadow tables or views. The last argument lists
        // the tables whose changes are tracked.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecoder.decode(new byte[] {}, 100));
    }

    @Override
    public void clearAllTables() {
        // Refuses to run on the main thread, since the statements below block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL(StringDecoder.decode(new byte[] {}, 245));
            super.setTransactionSuccessful();
        } catch (Throwable e) {
            // Ending without setTransactionSuccessful rolls the work back. The same follow-up
            // query and statement as the success path then run before rethrowing.
            super.endTransaction();
            _db.query(StringCipher.decode(new byte[] {}, 214)).close();
            // The extra statement runs only when no outer transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL(StringCipher.decode(new byte[] {}, 0));
            }
            throw e;
        }
        super.endTransaction();
        _db.query(StringDecoder.decode(new byte[] {}, 180)).close();
        if (!_db.inTransaction()) {
            _db.execSQL(StringDecoder.decode(new byte[] {}, 48));
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Maps the DAO class to the converters its implementation says it needs.
        _typeConvertersMap.put(WorkLogDao.class, WorkLogDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public WorkLogDao workDao() {
        // Double-checked locking. The second null check inside the lock stops two racing threads
        // from each creating an instance.
        if (_workLogDao != null) {
            return _workLogDao;
        } else {
            synchronized(this) {
                if(_workLogDao == null) {
                    _workLogDao = new WorkLogDaoImpl(this);
                }
                return _workLogDao;
            }
        }
    }
}
