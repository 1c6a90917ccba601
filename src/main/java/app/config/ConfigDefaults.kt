package app.config

/** Defaults of the config reader. */
object ConfigDefaults {

    // Where config values come from until the server's config has been read; the name is not known.
    @JvmStatic
    fun defaultConfigSource(): String = ""
}
