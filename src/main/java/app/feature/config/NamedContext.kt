/*
 * Preconfigures a StringLookupTask on the given context with a fixed decoded key and the caller's
 * default.
 */
package app.feature.config

import android.content.Context
import com.app.text.TextCipher

class NamedContext(context: Context, default: String = "") : StringLookupTask(context, TextCipher.decode(byteArrayOf(), 209), default)
