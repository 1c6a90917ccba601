/*
 * Declares the Room database over the single entity KvItem at schema version 2, without exporting
 * a schema file, and exposes its one DAO.
 */
package com.app.database

import androidx.room.Database
import androidx.room.RoomDatabase
import app.cache.store.KvDao
import app.cache.store.KvItem

// The key-value store's Room database (table kvlite); version 2 after MigrationOneToTwo
@Database(entities = [KvItem::class], version = 2, exportSchema = false)
abstract class KeyValueDatabase : RoomDatabase() {
    abstract fun kvDao(): KvDao
}
