/*
 * A process-wide ad loader that passes every ad operation to an SdkBridge, which is held in a
 * LazyValue and obtained through getOrCreate(). Most overrides log to LogTarget.ADS and then
 * delegate to that bridge. The convenience builders build a LoadRequest and a host, then all go
 * through fetchSession. fetchSession sends each result to the caller's consumer and then to
 * AdCallbackRegistry's callbacks. Requests that go through checkSession, such as requestAd and
 * requestAdWithTimeout, only reach the consumer passed in.
 */
package app.ads.loader

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import ads.render.Ad
import app.ui.host2.ActivityHost as AdContainer
import app.ui.host2.Dismissable
import app.ui.host3.ActivityHost
import app.ui.host3.ViewGroupHost
import app.sdk.core.ads.loader.log.LogTarget
import app.net.model.BaseView as LoadedAd
import app.net.model.Tagged
import app.net.model.request.LoadRequest
import app.sdk.core.ads.logging.debug
import app.binding.callback.ItemConsumer as Consumer
import app.binding.callback.Resource
import app.util.lazy.LazyValue
import app.support.text.codec.impl.StringDecoder
import com.common.text.TextCipher

/**
 * Acts as both the holder and an SdkBridge, so it can stand wherever a bridge is expected. The
 * private constructor leaves the companion's lazy block as the only place an instance is made.
 */
class AdLoader private constructor() : LazyValue<SdkBridge>(), SdkBridge {
	override fun create(): SdkBridge {
		return SdkBridgeImpl()
	}

	/**
	 * Default callback used by requestAdSimple; it only logs each result it is given.
	 */
	class LogConsumer : Consumer<Tagged<LoadRequest>> {
		override fun accept(data: Tagged<LoadRequest>) {
			LogTarget.ADS.debug(TextCipher.decode(byteArrayOf(), 181), TextCipher.decode(byteArrayOf(), 166) + data)
		}
	}

	override fun reportStart() {
		this.getOrCreate().reportStart()
		return
	}

	/**
	 * The request carries only the unit name. The Boolean is whatever the bridge's checkSession
	 * returns.
	 */
	fun requestAd(adUnit: String, callback: Consumer<Tagged<LoadRequest>>): Boolean {
		LogTarget.ADS.debug(StringDecoder.decode(byteArrayOf(), 9), TextCipher.decode(byteArrayOf(), 190) + adUnit)
		return this.getOrCreate().checkSession(LoadRequest(adUnit), callback)
	}

	// Other names callers read the status by.
	fun getCount(adUnit: String): Int = parseStatus(adUnit)

	fun countFor(adUnit: String): Int = parseStatus(adUnit)

	/**
	 * Any status above zero counts as loaded. For example, a status of 2 gives true, while 0 or a
	 * negative value gives false.
	 */
	fun isLoaded(adUnit: String): Boolean {
		return this.parseStatus(adUnit) > 0
	}

	fun requestAdSimple(adUnit: String): Boolean {
		return this.requestAd(adUnit, LogConsumer())
	}

	override fun trackEvent(event: String) : Boolean{
		return this.getOrCreate().trackEvent(event)
	}

	override fun reportError() {
		return this.getOrCreate().reportError()
	}

	override fun reportWarning() {
		return this.getOrCreate().reportWarning()
	}

	override fun reportDebug() {
		return this.getOrCreate().reportDebug()
	}

	override fun reportMessage(level: String) {
		return this.getOrCreate().reportMessage(level)
	}

	override fun reportFlush() {
		return this.getOrCreate().reportFlush()
	}

	override fun parseStatus(adUnit: String): Int {
		LogTarget.ADS.debug(StringDecoder.decode(byteArrayOf(), 107), StringDecoder.decode(byteArrayOf(), 54) + adUnit)
		return this.getOrCreate().parseStatus(adUnit)
	}

	// The app's start hands the loader its service under this name.
	fun setTransferService(service: SdkBridge) = setValue(service)

	/**
	 * Same path as requestAd, except the timeout is written onto the request before it is handed
	 * over. Its unit is left to the bridge.
	 */
	fun requestAdWithTimeout(adUnit: String, timeout: Long, callback: Consumer<Tagged<LoadRequest>>): Boolean {
		LogTarget.ADS.debug(
			StringDecoder.decode(byteArrayOf(), 164),
			StringDecoder.decode(byteArrayOf(), 49) + adUnit + StringDecoder.decode(byteArrayOf(), 81) + timeout
		)
		val bridge = this.getOrCreate()
		val request = LoadRequest(adUnit)
		request.timeout = timeout
		return bridge.checkSession(request, callback)
	}

	fun createActivityAd(
		adUnit: String,
		activity: Activity,
		lifecycleOwner: LifecycleOwner,
		renderConsumer: Consumer<Tagged<LoadRequest>>
	): Dismissable? {

		// Binding the request to lifecycleOwner lets the bridge tie the ad to that owner's
		// lifecycle.
		val renderRequest = LoadRequest(adUnit, lifecycleOwner)
		val activityHost = ActivityHost(activity)

		return this.fetchSession(renderRequest, activityHost, renderConsumer)
	}

	/**
	 * The wrapper replaces the caller's consumer, so the bridge only ever sees the wrapper.
	 */
	override fun fetchSession(request: LoadRequest, container: AdContainer, lifecycleConsumer: Consumer<Tagged<LoadRequest>>): Dismissable?  {
		LogTarget.ADS.debug(StringDecoder.decode(byteArrayOf(), 83), StringDecoder.decode(byteArrayOf(), 159) + request)
		// Forwards each result to the caller and then to every registered callback.
		return this.getOrCreate().fetchSession(request, container, object : Consumer<Tagged<LoadRequest>>{
			override fun accept(data: Tagged<LoadRequest>) {
				lifecycleConsumer.accept(data)
				// The registry is read again for every result, so a callback registered after the
				// request still gets later results. If the caller's consumer throws, the registry
				// callbacks for that result do not run.
				val consumers = AdCallbackRegistry.getInstance().getCallbacks()
				for(consumer in consumers) {
					consumer.accept(data)
				}
			}
		})
	}

	override fun checkSession(request: LoadRequest, consumer: Consumer<Tagged<LoadRequest>>): Boolean {
		LogTarget.ADS.debug(TextCipher.decode(byteArrayOf(), 76), TextCipher.decode(byteArrayOf(), 95) + request.url)
		return this.getOrCreate().checkSession(request, consumer)
	}

	override fun createLoader(context: Context, adUnit: String): Resource<LoadedAd>?  {
		LogTarget.ADS.debug(StringDecoder.decode(byteArrayOf(), 62), StringDecoder.decode(byteArrayOf(), 73) + adUnit)
		return this.getOrCreate().createLoader(context, adUnit)
	}

	fun createViewGroupAd(
		adUnit: String,
		group: ViewGroup,
		owner: LifecycleOwner,
		consumer: Consumer<Tagged<LoadRequest>>
	): Dismissable? {
		return this.fetchSession(LoadRequest(adUnit, owner), ViewGroupHost(group), consumer)
	}

	/**
	 * requestSetup runs synchronously on the new request before it is sent, so any fields it sets
	 * are in place when fetchSession gets it.
	 */
	fun createAdWithListener(adUnit: String, container: AdContainer, owner: LifecycleOwner, requestSetup: Consumer<LoadRequest>, consumer: Consumer<Tagged<LoadRequest>>): Dismissable? {
		val request = LoadRequest(adUnit, owner)
		requestSetup.accept(request)
		return this.fetchSession(request, container, consumer)
	}

	/**
	 * offset and retryCount are always written onto the request, with 320 and 0 when omitted. This
	 * overrides whatever LoadRequest's constructor set.
	 */
	fun createAd(
		adUnit: String,
		container: AdContainer,
		owner: LifecycleOwner? = null,
		ad: Ad? = null,
		offset: Int = 320,
		retryCount: Int = 0,
		consumer: Consumer<Tagged<LoadRequest>>
	): Dismissable? {

		val loadRequest = LoadRequest(adUnit, owner, ad)
		loadRequest.offset = offset
		loadRequest.retryCount = retryCount

		return this.fetchSession(loadRequest, container, consumer)
	}

	companion object {
		/**
		 * Kotlin's default lazy mode is synchronized, so concurrent first calls still share one
		 * AdLoader.
		 */
		private val lazyInstance = lazy { AdLoader() }

		@JvmField
		val TAG = StringDecoder.decode(byteArrayOf(), 253)

		@JvmStatic
		fun getInstance(): AdLoader {
			return internal()
		}

		// Other names callers reach the one loader by.
		val shared: Companion get() = this

		val sharedInstance: AdLoader get() = internal()

		fun get(): AdLoader = internal()

		fun sharedInstance(): AdLoader = internal()

		fun getPresenter(): AdLoader = internal()

		/**
		 * getInstance, sharedInstance, get and getPresenter all return this same lazily created
		 * value.
		 */
		private fun internal(): AdLoader {
			return lazyInstance.value
		}
	}
}
