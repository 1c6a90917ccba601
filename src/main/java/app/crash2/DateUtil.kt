/*
 * Each call makes a new SimpleDateFormat in the device's default locale, so no formatter is shared
 * between threads.
 */
package app.crash2

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Dates as text for crash logs. */
object DateUtil {
    @JvmStatic
    fun formatDate(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)
}
