package app.feature.config

import android.content.Context

/** A look-up of the text stored under [key], [default] when none (base of [NamedContext]; its users read nothing more). */
open class StringLookupTask(context: Context, key: String, default: String)
