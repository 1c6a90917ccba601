/*
 * Reflects over every field of R.string, reading each static resource id and resolving its text.
 * The list follows the order in which reflection returns the fields, which Java leaves undefined.
 */
package app.resources2

import android.content.Context
import com.dkj.wfmrmfl.R

/** The app's string resources for the diagnostics list: each resource's name with its text. */
object ResourceStrings {
    @JvmStatic
    fun getLabeledStrings(context: Context): List<Pair<String, String>> =
        R.string::class.java.fields.map { field -> field.name to context.getString(field.getInt(null)) }
}
