/*
 * Collects tab services, both the built-in ones and any registered at runtime, and returns those
 * whose session requirement fits whether a session is currently active.
 */
package app.binding.mapper2

import app.binding.mapper2.base.BaseTabService
import app.databinding.mapper.feature.FragmentService
import app.databinding.secondary.SecondaryModuleService
import app.home.service.PrimaryTabService
import app.home.tabs.TabServiceImpl
import app.permission.request.SessionChecks
import app.ui.dialog3.LutFragment

class TabRegistry {
    private val tabs = mutableListOf<BaseTabService>()

    // Requirement 1 hides the tab while a session is active, 2 hides it while none is.
    private fun isHidden(tab: BaseTabService): Boolean {
        // Any other requirement value, such as 0, leaves the tab visible in both states.
        return (tab.getSessionRequirement() == 1 && SessionChecks.isSessionActive()) ||
                (tab.getSessionRequirement() == 2 && !SessionChecks.isSessionActive())
    }

    fun registerTab(tab: BaseTabService) {
        tabs.add(tab)
    }

    fun getVisibleTabs(): List<BaseTabService> {
        // createTabs builds fresh instances on every call, so the built-in tabs come first as new
        // objects, followed by the registered tabs in registration order.
        return (createTabs() + tabs).filter { tab ->
            !isHidden(tab)
        }
    }

    companion object {
        val instanceHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TabRegistry() }
        fun getInstance(): TabRegistry = instanceHolder
    }

    fun createTabs(): MutableList<BaseTabService> {
        return mutableListOf(
            LutFragment(),
            FragmentService(),
            SecondaryModuleService(),
            TabServiceImpl(),
            PrimaryTabService(),
        )
    }
}
