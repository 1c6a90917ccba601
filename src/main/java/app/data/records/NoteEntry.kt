/*
 * Defines one note row that Room stores in its own table and Gson maps to JSON. Room assigns the
 * id on insert, and the time is stamped when the object is built.
 */
package app.data.records

import android.annotation.SuppressLint
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.core.strings.StringDecoder
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The lint warning is suppressed because SimpleDateFormat is built without a locale, so the time
 * text follows the device's default locale.
 */
@SuppressLint("SimpleDateFormat")
@Entity
class NoteEntry {

    /**
     * The default 0 lets autoGenerate give the row a new key on insert.
     */
    @SerializedName("wid")
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    @SerializedName("name")
    @ColumnInfo(name = "name")
    var name: String = ""

    // Creation timestamp, formatted with the decoded date pattern
    @SerializedName("time")
    @ColumnInfo(name = "time")
    var time: String = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 198)).format(
        Date()
    )
}
