/*
 * A read-only view of activity state: counts, the foreground flag, the last pause time, a nullable
 * current activity, and the resumed count also as LiveData.
 */
package app.session.state

import android.app.Activity
import androidx.lifecycle.LiveData

/** What SdkManager's activity tracker tells of the app's activities. */
interface AnimSpinner {
    fun lastPauseTime(): Long
    fun isForeground(): Boolean
    fun activityCount(): Int
    fun resumedCountLiveData(): LiveData<Int>
    fun trackedActivityCount(): Int
    fun resumedCount(): Int
    fun currentActivity(): Activity?
}
