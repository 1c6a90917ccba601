package app.viewmodel.rx

/**
 * The remote-config keys the diagnostics panel reads (server, client, network, summary, link).
 * Their names are hidden strings in this build, so each reads as "".
 */
object ConfigKeys {
    @JvmStatic
    fun serverKey(): String = ""

    @JvmStatic
    fun clientKey(): String = ""

    @JvmStatic
    fun networkKey(): String = ""

    @JvmStatic
    fun summaryKey(): String = ""

    @JvmStatic
    fun summaryDirectKey(): String = ""

    @JvmStatic
    fun linkKey(): String = ""
}
