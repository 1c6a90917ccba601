package app.cache.marker

import android.app.Activity
import androidx.lifecycle.LiveData

/** What SdkManager's activity tracker tells of the app's activities (created, started, resumed, the current one). */
interface ActivityState {
    fun isStarted(): Boolean
    fun getResumedCount(): Int
    fun getCreatedCount(): Int
    fun getCurrentActivity(): Activity?
    fun getLastPauseTime(): Long
    fun getSpecialCount(): Int
    fun getResumedLiveData(): LiveData<Int>
}
