/*
 * Wraps one lazily built Room database and runs each DAO call on the IO dispatcher, so callers
 * suspend instead of blocking their thread.
 */
package app.data.records

import androidx.room.Room
import app.base.ui.AppContext
import app.core.strings.StringDecoder
import com.app.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object RecordRepository {

    /**
     * The database is built on first use. Destructive fallback rebuilds the tables, losing stored
     * rows, when the schema changes without a migration.
     */
    private val database: AppDatabase by lazy {
        Room.databaseBuilder(
            AppContext.application,
            AppDatabase::class.java,
            StringDecoder.decode(byteArrayOf(), 231)
        ).enableMultiInstanceInvalidation()
            .fallbackToDestructiveMigration()
            .build()
    }

    suspend fun fetchLatest(): NoteEntry? {
        return withContext(Dispatchers.IO) {
            database.workDao().getLatest()
        }
    }

    suspend fun insert(record: NoteEntry) {
        withContext(Dispatchers.IO) {
            database.workDao().insertLog(record)
        }
    }

    /**
     * Only page times size reaches the DAO; for example, page 2 with size 20 passes 40.
     */
    suspend fun queryRange(page: Int, size: Int): List<NoteEntry> {
        return withContext(Dispatchers.IO) {
            database.workDao().getRecent(page * size)
        }
    }
}
