/*
 * Declares a Room database at schema version 1 with a single NoteEntry table, reached through
 * workDao. Setting exportSchema to false stops Room from writing a schema file.
 */
package com.app.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.data.records.NoteEntry;
import app.data.records.WorkLogDao;

/** The app's Room database: the work log (AppDatabase_Impl is its generated implementation). */
@Database(entities = {NoteEntry.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract WorkLogDao workDao();
}
