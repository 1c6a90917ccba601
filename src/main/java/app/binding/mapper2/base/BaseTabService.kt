/*
 * Supplies a tab's page and display data through chains of overridable getters: title, iconRes and
 * altIconRes end at getTitleText, getIconCode and getBadgeIcon unless a subclass overrides a step
 * in between, and getTypeCode defaults to type, which defaults to 0.
 */
package app.binding.mapper2.base

import androidx.fragment.app.Fragment

/**
 * A tab of the main screen: the page fragment it creates, its type, title and icons.
 * [sessionRequirement] 1 hides the tab while a session is active, 2 while none is, 0 never (TabRegistry).
 */
abstract class BaseTabService(private val sessionRequirement: Int = 0) {

    /**
     * Stays null until setFragment stores one; createFragment results are not cached here by
     * themselves.
     */
    private var fragment: Fragment? = null

    abstract fun createFragment(): Fragment

    open val type: Int get() = 0

    open val extraFlag: Int get() = 0

    open fun getTypeCode(): Int = type

    open fun getTitleText(): String = ""

    open fun getIconCode(): Int = 0

    open fun getBadgeIcon(): Int = 0

    open fun getName(): String = getTitleText()

    open fun getIcon(): Int = getIconCode()

    open fun getSelectedIcon(): Int = getBadgeIcon()

    open fun getOrder(): Int = 0

    open fun isEnabled(): Boolean = true

    /** What the tab strip and pager read. */
    open val title: String get() = getName()

    // JVM getter renamed: FragmentService has its own getIconRes()
    @get:JvmName("tabIconRes")
    val iconRes: Int get() = getIcon()

    val altIconRes: Int get() = getSelectedIcon()

    val pageName: String get() = getName()

    fun getSessionRequirement(): Int = sessionRequirement

    fun getCachedFragment(): Fragment? = fragment

    fun setFragment(value: Fragment?) {
        fragment = value
    }
}
