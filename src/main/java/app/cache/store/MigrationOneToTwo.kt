/*
 * Upgrades the database from schema 1 to 2 by running one SQL statement decoded at runtime.
 */
package app.cache.store

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import util.StringDecoder

class MigrationOneToTwo : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(StringDecoder.decode(byteArrayOf(), 38))
    }
}
