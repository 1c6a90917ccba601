/*
 * Timer task that turns the device-wide cumulative byte counters into per-interval kilobyte
 * amounts and posts them to the ProgressCounter's live data.
 */
package app.network.connectivity

import android.net.TrafficStats
import com.k.y.util
import app.core.support.text.decoder.StringDecoder
import app.sdk.core.common.base.logbackend.LogHelper
import java.util.TimerTask

class TrafficUpdateTask(
    private val progressCounter: ProgressCounter,
    private val speeds: ArrayList<Double>
) : TimerTask() {

    override fun run() {
        // Subtracting the running total gives the KB received since the last run: with a counter
        // of 1000 and 1,048,576 bytes reported, 1024 − 1000 = 24, and the counter becomes 1024.
        val rxTotal = (TrafficStats.getTotalRxBytes() / 1024.0) - progressCounter.rxTotalKb
        progressCounter.rxTotalKb += rxTotal
        progressCounter.rxLiveData.postValue(rxTotal)

        LogHelper.logTagged(StringDecoder.decode(byteArrayOf(), 70), StringDecoder.decode(byteArrayOf(), 228) + rxTotal)

        val txTotal = (TrafficStats.getTotalTxBytes() / 1024.0) - progressCounter.txTotalKb
        progressCounter.txTotalKb += txTotal
        progressCounter.txLiveData.postValue(txTotal)

        // speeds must already hold at least two entries, and the same list instance is posted on
        // every run.
        speeds[0] = rxTotal
        speeds[1] = txTotal
        progressCounter.speedsLiveData.postValue(speeds)

        LogHelper.logTagged(util.decode(byteArrayOf(), 109), util.decode(byteArrayOf(), 227) + txTotal)

    }
}
