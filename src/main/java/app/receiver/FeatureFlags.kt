/*
 * Both answers are constants, and @JvmStatic lets Java call them as static methods on
 * FeatureFlags.
 */
package app.receiver

/**
 * Switches of the broadcast handlers' optional actions. Nothing in the app turns them on, so
 * both stay off.
 */
object FeatureFlags {
    @JvmStatic
    fun isFallbackActionEnabled(): Boolean = false

    @JvmStatic
    fun isSecondaryActionFeatureFlagEnabled(): Boolean = false
}
