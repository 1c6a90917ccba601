/*
 * A fragment that shows a splash screen. It plays a one-shot splash animation from the app assets.
 * It then uses a string extra from the host activity's intent to choose a title text, an optional
 * background colour for the activity's root view, and a looping scene animation. The fragment
 * registers itself as the splash view's listener, so the end of that animation finishes the host
 * activity. Both teardown callbacks send message 100010 and detach the listener, and
 * `onDestroyView` also empties the id-to-view cache.
 */
package app.ui.databinding2

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import app.common.text.StringDecoder
import app.databinding8.launcher.DialogLauncher
import app.ui.binding3.SplashBinding
import app.ui.binding4.BindingFragment
import app.util.MessageDispatcher
import com.text.codec.util
import org.libpag.PAGFile
import org.libpag.PAGView
import widget.view.background.ViewBackgrounds

/**
 * Extends `BindingFragment` for the layout binding and implements `PAGView.PAGViewListener`, of
 * which only `onAnimationEnd` does any work.
 */
class SplashFragment : BindingFragment<SplashBinding>(), PAGView.PAGViewListener {
    /**
     * Caches views by resource id for `findCachedView`. It holds views of the current fragment
     * view, so `onDestroyView` clears it to avoid serving views from a destroyed layout.
     */
    private var viewCache47: MutableMap<Int, View> = mutableMapOf()
    
    companion object {
        // `@JvmField` exposes these as plain static fields to Java callers, with no getter.
        @JvmField
        val EXTRA_TYPE = util.decode(byteArrayOf(), 196)
        @JvmField
        val EXTRA_TARGET = util.decode(byteArrayOf(), 72)
    }

    /**
     * Reads the intent extra once, on first access, which happens in `initViews`. It needs an
     * attached activity, because `requireActivity` throws otherwise. The value is null when the
     * intent has no extra under that key.
     */
    private val extraValue: String? by lazy {
        requireActivity().intent.getStringExtra(StringDecoder.decode(byteArrayOf(), 42))
    }

    override fun clearViewCache() {
        viewCache47.clear()
    }

    /**
     * Returns the cached view for the id, or looks it up in the fragment view and caches it. It
     * returns null when the fragment has no view or the id is not in the layout. Nulls are not
     * cached, so a missing id is searched again on every call.
     */
    override fun findCachedView(i: Int): View? {
        return viewCache47[i] ?: view?.findViewById<View>(i)?.also {
            viewCache47[i] = it
        }
    }
    

    override fun inflateBinding(): SplashBinding {
        return SplashBinding.inflate(layoutInflater)
    }

    /**
     * Runs when the splash animation ends. It launches the `DialogLauncher` target with the host
     * context and then finishes the activity.
     */
    private fun finishActivity() {
        // Once `finish()` has run, `isFinishing` is true, so a repeated end callback neither
        // launches a second time nor finishes twice.
        if (!requireActivity().isFinishing) {
            val ctx: Context = requireContext()
            DialogLauncher.launch(
                ctx,
                util.decode(byteArrayOf(), 70)
            )
            requireActivity().finish()
        }
    }

    @JvmName("readExtraValue") // the lazy property's getter already takes getExtraValue()
    private fun getExtraValue(): String? {
        return extraValue
    }

    /**
     * Builds the screen in two parts: the splash animation that drives the exit, then the
     * extra-dependent title, background and scene.
     */
    override fun initViews() {
        val pagViewSplash = binding.pagSplash
        pagViewSplash.setVisibility(View.VISIBLE)
        pagViewSplash.setComposition(
            PAGFile.Load(
                requireContext().assets,
                util.decode(byteArrayOf(), 237)
            )
        )
        // A repeat count of 1 plays the splash once, so `onAnimationEnd` fires and the activity
        // closes. A count of 0 would loop forever, and the screen would never leave.
        pagViewSplash.setRepeatCount(1)
        pagViewSplash.play()
        // The listener is attached here and removed in both teardown callbacks. Without the
        // removal, the view would keep a reference to a destroyed fragment.
        binding.pagSplash.addListener(this)

        // A missing or unmatched extra falls through to the default look
        when (getExtraValue()) {
            // `when` compares the extra with each decoded string using equals and takes the first
            // branch that matches. If two branches decode to the same text, only the earlier one
            // can ever run.
            util.decode(
                byteArrayOf(),
                100
            ) -> {
                binding.tvTitle.text = util.decode(byteArrayOf(), 157)
                binding.pagScene.apply {
                    visibility = View.VISIBLE
                    setComposition(
                        PAGFile.Load(
                            requireContext().assets,
                            util.decode(byteArrayOf(), 45)
                        )
                    )
                    // A repeat count of 0 makes libpag loop the scene indefinitely. Only the
                    // splash animation, not the scene, decides when the screen closes.
                    setRepeatCount(0)
                    play()
                }
            }

            StringDecoder.decode(byteArrayOf(), 103) -> {
                binding.tvTitle.text = util.decode(byteArrayOf(), 178)
                binding.pagScene.apply {
                    visibility = View.VISIBLE
                    setComposition(
                        PAGFile.Load(
                            requireContext().assets,
                            StringDecoder.decode(byteArrayOf(), 182)
                        )
                    )
                    setRepeatCount(0)
                    play()
                }
            }

            StringDecoder.decode(byteArrayOf(), 181) -> {
                // This branch also tints the first child of the activity's content view. If the
                // content view is not a `ViewGroup` or has no child, the safe calls skip the
                // colour without error. `Color.parseColor` throws `IllegalArgumentException` if
                // the decoded text is not a valid colour string.
                binding.tvTitle.text = StringDecoder.decode(byteArrayOf(), 225)
                (requireActivity().findViewById<View>(android.R.id.content) as? ViewGroup)
                    ?.getChildAt(0)
                    ?.let { ViewBackgrounds.applyColor(it, Color.parseColor(util.decode(byteArrayOf(), 253))) }
                binding.pagScene.apply {
                    visibility = View.VISIBLE
                    setComposition(
                        PAGFile.Load(
                            requireContext().assets,
                            util.decode(byteArrayOf(), 60)
                        )
                    )
                    setRepeatCount(0)
                    play()
                }
            }

            util.decode(
                byteArrayOf(),
                12
            ) -> {
                binding.tvTitle.text = util.decode(byteArrayOf(), 68)
                binding.pagScene.apply {
                    visibility = View.VISIBLE
                    setComposition(
                        PAGFile.Load(
                            requireContext().assets,
                            util.decode(byteArrayOf(), 32)
                        )
                    )
                    setRepeatCount(0)
                    play()
                }
            }

            StringDecoder.decode(
                byteArrayOf(),
                129
            ) -> {
                // Same layout as the other tinted branches: a title, a background colour on the
                // root child, then a looping scene.
                binding.tvTitle.text = StringDecoder.decode(byteArrayOf(), 59)
                (requireActivity().findViewById<View>(android.R.id.content) as? ViewGroup)
                    ?.getChildAt(0)
                    ?.let { ViewBackgrounds.applyColor(it, Color.parseColor(util.decode(byteArrayOf(), 245))) }
                binding.pagScene.apply {
                    visibility = View.VISIBLE
                    setComposition(
                        PAGFile.Load(
                            requireContext().assets,
                            util.decode(byteArrayOf(), 79)
                        )
                    )
                    setRepeatCount(0)
                    play()
                }
            }

            util.decode(
                byteArrayOf(),
                156
            ) -> {
                // The tinted branches differ only in the strings decoded for title, colour and
                // scene asset.
                binding.tvTitle.text = util.decode(byteArrayOf(), 136)
                (requireActivity().findViewById<View>(android.R.id.content) as? ViewGroup)
                    ?.getChildAt(0)
                    ?.let { ViewBackgrounds.applyColor(it, Color.parseColor(util.decode(byteArrayOf(), 54))) }
                binding.pagScene.apply {
                    visibility = View.VISIBLE
                    setComposition(
                        PAGFile.Load(
                            requireContext().assets,
                            StringDecoder.decode(byteArrayOf(), 62)
                        )
                    )
                    setRepeatCount(0)
                    play()
                }
            }

            util.decode(
                byteArrayOf(),
                227
            ) -> {
                binding.tvTitle.text = StringDecoder.decode(byteArrayOf(), 230)
                (requireActivity().findViewById<View>(android.R.id.content) as? ViewGroup)
                    ?.getChildAt(0)
                    ?.let { ViewBackgrounds.applyColor(it, Color.parseColor(util.decode(byteArrayOf(), 204))) }
                binding.pagScene.apply {
                    visibility = View.VISIBLE
                    setComposition(
                        PAGFile.Load(
                            requireContext().assets,
                            util.decode(byteArrayOf(), 144)
                        )
                    )
                    setRepeatCount(0)
                    play()
                }
            }

            util.decode(
                byteArrayOf(),
                148
            ) -> {
                // Untinted branches leave the root background as the layout defines it and only
                // set the title and the looping scene.
                binding.tvTitle.text = util.decode(byteArrayOf(), 65)
                binding.pagScene.apply {
                    visibility = View.VISIBLE
                    setComposition(
                        PAGFile.Load(
                            requireContext().assets,
                            StringDecoder.decode(byteArrayOf(), 130)
                        )
                    )
                    setRepeatCount(0)
                    play()
                }
            }

            util.decode(byteArrayOf(), 181) -> {
                // Tinted branch. `parseColor` runs before `applyColor`, so an invalid colour
                // string throws here rather than leaving a partial change.
                binding.tvTitle.text = util.decode(byteArrayOf(), 34)
                (requireActivity().findViewById<View>(android.R.id.content) as? ViewGroup)
                    ?.getChildAt(0)
                    ?.let { ViewBackgrounds.applyColor(it, Color.parseColor(StringDecoder.decode(byteArrayOf(), 234))) }
                binding.pagScene.apply {
                    visibility = View.VISIBLE
                    setComposition(
                        PAGFile.Load(
                            requireContext().assets,
                            StringDecoder.decode(byteArrayOf(), 63)
                        )
                    )
                    setRepeatCount(0)
                    play()
                }
            }

            util.decode(
                byteArrayOf(),
                224
            )-> {
                binding.tvTitle.text = util.decode(byteArrayOf(), 18)
                binding.pagScene.apply {
                    visibility = View.VISIBLE
                    setComposition(
                        PAGFile.Load(
                            requireContext().assets,
                            StringDecoder.decode(byteArrayOf(), 244)
                        )
                    )
                    setRepeatCount(0)
                    play()
                }
            }

            util.decode(byteArrayOf(), 220) -> {
                binding.tvTitle.text = util.decode(byteArrayOf(), 158)
                binding.pagScene.apply {
                    visibility = View.VISIBLE
                    setComposition(
                        PAGFile.Load(
                            requireContext().assets,
                            util.decode(byteArrayOf(), 214)
                        )
                    )
                    setRepeatCount(0)
                    play()
                }
            }

            else -> {
                // The default look. It is used for a null extra and for any value no branch above
                // matched, and it also sets a title, a root colour and a looping scene.
                binding.tvTitle.text = util.decode(byteArrayOf(), 54)
                (requireActivity().findViewById<View>(android.R.id.content) as? ViewGroup)
                    ?.getChildAt(0)
                    ?.let { ViewBackgrounds.applyColor(it, Color.parseColor(util.decode(byteArrayOf(), 199))) }
                binding.pagScene.apply {
                    visibility = View.VISIBLE
                    setComposition(
                        PAGFile.Load(
                            requireContext().assets,
                            StringDecoder.decode(byteArrayOf(), 109)
                        )
                    )
                    setRepeatCount(0)
                    play()
                }
            }
        }
    }

    override fun initObservers() {
    }

    override fun onAnimationStart(view: PAGView) {
    }

    /**
     * The only callback with behaviour. The end of the one-shot splash triggers `finishActivity`.
     */
    override fun onAnimationEnd(view: PAGView) {
        finishActivity()
    }

    override fun onAnimationCancel(view: PAGView) {
    }

    override fun onAnimationRepeat(view: PAGView) {
    }

    override fun onAnimationUpdate(view: PAGView) {
    }

    /**
     * Sends the same message as `onDestroyView` and detaches the listener again, so it is removed
     * even if only this callback runs.
     */
    override fun onDestroy() {
        super.onDestroy()
        MessageDispatcher.sendEmpty(100010)
        binding.pagSplash.removeListener(this)
    }

    /**
     * Runs before `onDestroy` when the view is torn down. It sends message 100010, detaches the
     * listener from the splash view and empties the view cache.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        MessageDispatcher.sendEmpty(100010)
        binding.pagSplash.removeListener(this)
        // Clearing here keeps `findCachedView` from returning views of the old layout after the
        // fragment view is recreated.
        clearViewCache()
    }

}
