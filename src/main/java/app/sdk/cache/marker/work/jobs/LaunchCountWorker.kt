package app.sdk.cache.marker.work.jobs

import app.prefs2.SharedPrefs

/** How many launches the background start-up task has counted (kept in the app's preferences). */
object LaunchCountWorker {
    private const val KEY_COUNT = "launch_count"

    @JvmStatic
    fun getCount(): Int = SharedPrefs.getInt(KEY_COUNT, 0)

    @JvmStatic
    fun setCount(count: Int) {
        SharedPrefs.putInt(KEY_COUNT, count)
    }
}
