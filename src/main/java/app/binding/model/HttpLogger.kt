/*
 * Implements the ad core's callback by writing each event as a debug line under this class's
 * simple name, and changes no state. Messages join the arguments' string forms with no separator,
 * so a null argument prints as null.
 */
package app.binding.model

import ad.core.slot.AdController
import ad.core.slot.AdInfo2
import ad.core.slot.AdItem
import ad.core.slot.OpenStatus
import app.log.MessageLogger
import app.log.debug

/** Logs the ad core's events of each ad (the start module hands it to AdController). */
class HttpLogger : AdController.ADParamCallback {

    override fun onClicked2(item: AdItem?) {
        MessageLogger.debug(TAG, "" + item)
    }

    override fun onNativeLoaded2(item: AdItem?) {
        MessageLogger.debug(TAG, "" + item)
    }

    override fun onOpenResult(item: AdItem?, status: OpenStatus?, info: AdInfo2?) {
        MessageLogger.debug(TAG, "" + item + status + info?.toJson())
    }

    override fun onStatusChanged(item: AdItem?, state: Int) {
        MessageLogger.debug(TAG, "" + item + state)
    }

    companion object {
        private val TAG: String = HttpLogger::class.java.simpleName
    }
}
