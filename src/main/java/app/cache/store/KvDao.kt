/*
 * Reads and writes rows of the kvlite table through Room, keyed by the keys column. upsert is the
 * combined write path: inside a transaction it fills in zero timestamps, looks the key up, then
 * either updates the row or inserts a new one. upsertAll runs upsert per item inside one outer
 * transaction.
 */
package app.cache.store

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
abstract class KvDao {

    @Query("SELECT COUNT(*) FROM kvlite")
    abstract fun count(): Int

    @Transaction
    open fun upsert(item: KvItem): KvItem {
        val currentTimeMillis = System.currentTimeMillis()
        // Zero means unset, so a nonzero timestamp from the caller is kept and updatedAt is
        // refreshed only when it was left at 0.
        if (item.createdAt == 0L) {
            item.createdAt = currentTimeMillis
        }
        if (item.updatedAt == 0L) {
            item.updatedAt = currentTimeMillis
        }
        val existing = getByKey(item.key)
        if (existing != null) {
            // An existing row keeps its first createdAt, and the passed item is changed in place
            // before it is returned.
            item.createdAt = existing.createdAt
            this.update(item)
        } else {
            this.insert(item)
        }
        return item
    }

    @Transaction
    open fun upsertAll(list: List<KvItem>): List<KvItem> {
        for (item in list) {
            this.upsert(item)
        }
        return list
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(item: KvItem)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(list: List<KvItem>)

    @Update
    abstract fun update(item: KvItem)

    @Update
    abstract fun updateAll(list: List<KvItem>): Int

    @Delete
    abstract fun delete(item: KvItem): Int

    @Query("SELECT * FROM kvlite WHERE keys = :key LIMIT 1")
    abstract fun getByKey(key: String): KvItem?
}
