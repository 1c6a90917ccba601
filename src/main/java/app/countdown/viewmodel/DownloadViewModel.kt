/*
 * Holds a plain state field that starts at IDLE and a separate LiveData; setting one does not
 * update the other.
 */
package app.countdown.viewmodel

import androidx.lifecycle.MutableLiveData
import app.core.feature.storage.clean.viewmodel.DownloadState
import app.ui.base2.BaseViewModel

/** State of the storage page's clean action, shared by the page and its action button through the activity. */
class DownloadViewModel : BaseViewModel() {

    var state: DownloadState = DownloadState.IDLE

    val stateLiveData = MutableLiveData<DownloadState>()
}
