/*
 * Ad lifecycle callbacks with empty defaults; implementers override only the ones they need.
 */
package app.ads.host

interface AdEventListener {

    fun onAdLoaded() {}

    fun onAdFailed(code: Int, message: String) {}

    fun onAdLoadError(error: AdError) {}

    fun onAdClicked() {}

    fun onAdClosed() {}
}
