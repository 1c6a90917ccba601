/*
 * Implements AppInfoProvider with an empty string for every value, never null, so callers can read
 * it before any real identity exists.
 */
package app.autosize.adapt.usage

import app.binding.callback.AppInfoProvider

/** The session's identity before a session starts: nothing known yet, every value empty. */
class EmptyAppInfoProvider : AppInfoProvider {
    override fun getAppId(): String = ""
    override fun getChannel(): String = ""
    override fun getOaid(): String = ""
    override fun getVersion(): String = ""
    override fun getSecret(): String = ""
    override fun getToken(): String = ""
    override fun getRegion(): String = ""
    override fun getBuildType(): String = ""
    override fun getSdkKey(): String = ""
    override fun getLocale(): String = ""
    override fun getUserAgent(): String = ""
}
