/*
 * Builds one SimInfo per ready SIM card: each active subscription gets its own TelephonyManager,
 * cards that are not ready are dropped, and five text fields are copied from each remaining one.
 * Without a TelephonyManager the result is an empty list.
 */
package app.battery.status

import android.content.Context
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager

/** One SIM card's details as the SIM panel shows them. */
class SimInfo(
    private val title: String,
    private val date: String,
    private val author: String,
    private val subtitle: String,
    private val summary: String,
) {
    /** Operator name of the SIM. */
    fun getTitle(): String = title

    /** Country of the SIM (ISO code). */
    fun getDate(): String = date

    /** Name of the network the phone is registered on. */
    fun getAuthor(): String = author

    /** Operator code (MCC+MNC) of the SIM. */
    fun getSubtitle(): String = subtitle

    /** Country of the network (ISO code). */
    fun getSummary(): String = summary
}

/** Reads the SIM cards in the phone from [TelephonyManager], one [SimInfo] per ready card. */
object SimInfoCollector {

    fun getSimInfos(context: Context): List<SimInfo> {
        val telephony = context.getSystemService(TelephonyManager::class.java) ?: return emptyList()
        // Per-card managers need the list of active subscriptions (a permission); else the default card.
        val managers = runCatching {
            // runCatching turns any thrown exception into null, and a null or empty list falls
            // back just like a missing permission.
            context.getSystemService(SubscriptionManager::class.java)
                ?.activeSubscriptionInfoList
                ?.map { telephony.createForSubscriptionId(it.subscriptionId) }
        }.getOrNull()?.takeIf { it.isNotEmpty() } ?: listOf(telephony)
        // Only SIM_STATE_READY passes, so a phone with no ready card gives an empty list; null
        // fields become empty strings and both country codes are upper-cased, "us" becoming "US".
        return managers.filter { it.simState == TelephonyManager.SIM_STATE_READY }.map {
            SimInfo(
                it.simOperatorName.orEmpty(),
                it.simCountryIso.orEmpty().uppercase(),
                it.networkOperatorName.orEmpty(),
                it.simOperator.orEmpty(),
                it.networkCountryIso.orEmpty().uppercase(),
            )
        }
    }
}
