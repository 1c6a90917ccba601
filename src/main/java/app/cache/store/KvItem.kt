/*
 * Room entity for one kvlite row: a string primary key plus nullable text, an int, a long and two
 * millisecond timestamps, each column defaulting to empty or zero.
 */
package app.cache.store

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "kvlite")
data class KvItem(

    @PrimaryKey
    @ColumnInfo(name = "keys")
    val key: String,

    @ColumnInfo(defaultValue = "''", name = "text1")
    var text: String? = null,

    @ColumnInfo(defaultValue = "0", name = "int1")
    var intValue: Int = 0,

    @ColumnInfo(defaultValue = "0", name = "int2")
    var longValue: Long = 0,

    @ColumnInfo(defaultValue = "0", name = "created_at")
    var createdAt: Long = 0,

    @ColumnInfo(defaultValue = "0", name = "update_at")
    var updatedAt: Long = 0,
) {
    /**
     * Shares the int1 column with intValue, so any nonzero value reads as true and setting writes
     * 1 or 0.
     */
    inline var isFlag: Boolean
        get() = intValue != 0
        set(value) {
            intValue = if (value) 1 else 0
        }

}
