package app.ads.host

/** Why an ad could not be loaded: the network's error code and message. */
class AdError(@JvmField val code: Int, @JvmField val message: String)
