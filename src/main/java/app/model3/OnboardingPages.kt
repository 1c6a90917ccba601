/*
 * Builds the onboarding list from the application context: two StatusMessage entries in fixed
 * order, each pairing a drawable with a localized string.
 */
package app.model3

import app.base.ui.AppContext
import com.dkj.wfmrmfl.R

object OnboardingPages {

    fun getItems(): List<StatusMessage> {
        val app = AppContext.application
        val title1 = app.getString(R.string.loy)
        val desc1 = app.getString(R.string.sy2)
        return mutableListOf(
            StatusMessage(R.drawable.nz3, title1),
            StatusMessage(R.drawable.gei, desc1)
        )
    }

}
