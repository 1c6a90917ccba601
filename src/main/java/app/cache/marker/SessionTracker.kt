/*
 * Each Snapshot keeps the flag as it was read when the snapshot was taken. The flag starts false.
 */
package app.cache.marker

/** The state of this app session that start-up reads: whether verbose set-up is on. */
object SessionTracker {
    class Snapshot(private val verbose: Boolean) {
        fun isVerboseFlag(): Boolean = verbose
    }

    @Volatile
    private var verbose = false

    @JvmStatic
    fun currentSnapshot(): Snapshot = Snapshot(verbose)
}
