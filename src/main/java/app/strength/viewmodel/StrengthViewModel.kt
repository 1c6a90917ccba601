/*
 * The code animates a numeric score from its last shown value up to a target, and publishes each
 * new integer as text through LiveData. The target depends on how many of four boolean flags read
 * through WallpaperBridge are true. startAnimation picks the target, cancels any running animator
 * and starts a two-second linear one. That animator's update listener posts only changed values
 * and records them in currentValue, and onCleared stops and drops the animator. Separately,
 * buildChecklistItems builds four PromoItem entries whose highlighted state comes from further
 * flags, and marks the first unhighlighted one as expanded.
 */
package app.strength.viewmodel

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator

import androidx.lifecycle.MutableLiveData

import com.dkj.wfmrmfl.R

import com.common.cipher.StringCipher

import app.util.text.codec.decoder.StringDecoder
import app.wallpaper.bridge.WallpaperBridge
import app.lifecycle2.AppManager
import app.promo.PromoItem
import app.ui.base2.BaseViewModel

class StrengthViewModel : BaseViewModel() {

    private val label = StringDecoder.decode(byteArrayOf(), 168)
    private val strengthText = MutableLiveData<String>(StringCipher.decode(byteArrayOf(), 6))
    private var animator: ValueAnimator? = null
    /**
     * Last value posted to strengthText, so a later startAnimation resumes counting from where the
     * previous one stopped.
     */
    private var currentValue = 0

    fun getStrengthText(): MutableLiveData<String> = strengthText

    fun startAnimation() {
        val targetScore = computeTargetScore()

        // If the shown value already meets or passes the new target, counting restarts from zero
        // rather than going down; e.g. currentValue 97 with target 78 animates 0 to 78.
        if (currentValue >= targetScore) {
            currentValue = 0
        }

        // Stopping the old animator and detaching its listener keeps two animators from posting
        // interleaved values into currentValue.
        animator?.let {
            it.cancel()
            it.removeAllUpdateListeners()
        }

        animator = ValueAnimator.ofInt(currentValue, targetScore).apply {
            duration = 2000
            interpolator = LinearInterpolator()
            addUpdateListener(updateListener)
            start()
        }
    }

    private fun onAnimationUpdate(animator: ValueAnimator) {
        val animatedValue = animator.animatedValue
            ?: throw NullPointerException(StringCipher.decode(byteArrayOf(), 168))
        val value = animatedValue as Int
        // An integer animator reports the same value on several frames, so repeats are skipped and
        // observers see each number once.
        if (currentValue != value) {
            strengthText.postValue(value.toString() + "")
            currentValue = value
        }
    }

    private val updateListener = ValueAnimator.AnimatorUpdateListener {
        onAnimationUpdate(it as ValueAnimator)
    }

    // The score range depends on how many of the four flags are set
    private fun computeTargetScore(): Int {
        val keywords = listOf(
            StringDecoder.decode(byteArrayOf(), 201),
            StringCipher.decode(byteArrayOf(), 103),
            StringDecoder.decode(byteArrayOf(), 47),
            StringCipher.decode(byteArrayOf(), 222)
        )
        // Each flag is read with a default of false, so an unset flag counts as not matched.
        val match =
            keywords.count { WallpaperBridge.fetch(it, false) }

        // IntRange.random is inclusive at both ends; e.g. three true flags give match 3, which
        // skips the first branch and yields a value from 75 to 80, while zero or one flag yields
        // 10 to 15.
        return when {
            match >= 4 -> IntRange(95, 98).random()
            match >= 3 -> IntRange(75, 80).random()
            match >= 2 -> IntRange(60, 70).random()
            else -> IntRange(10, 15).random()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling and clearing the reference stops updates after the view model is cleared and
        // releases the animator.
        animator?.cancel()
        animator?.removeAllUpdateListeners()
        animator = null
    }

    fun buildChecklistItems(): List<PromoItem> {
        val promoItems = mutableListOf<PromoItem>()

        // The order of these additions sets the display order and decides which item the final
        // search expands.
        promoItems.add(
            PromoItem(
                iconRes = R.drawable.kqn,
                title = StringDecoder.decode(byteArrayOf(), 64),
                subtitle = AppManager.requireApplication()
                    .getString(R.string.liq),
                buttonText = StringDecoder.decode(byteArrayOf(), 234),
                buttonColorRes = R.color.gkt,
                highlighted = WallpaperBridge.fetch(StringCipher.decode(byteArrayOf(), 102), false)
            )
        )

        promoItems.add(
            PromoItem(
                iconRes = R.drawable.vkz,
                title = StringDecoder.decode(byteArrayOf(), 25),
                subtitle = StringDecoder.decode(byteArrayOf(), 143),
                buttonText = StringDecoder.decode(byteArrayOf(), 46),
                highlighted = WallpaperBridge.fetch(StringDecoder.decode(byteArrayOf(), 245), false),
                buttonColorRes = R.color.kf8
            )
        )

        promoItems.add(
            PromoItem(
                iconRes = R.drawable.heg,
                title = AppManager.requireApplication()
                    .getString(R.string.ooi),
                subtitle = AppManager.requireApplication()
                    .getString(R.string.cy2),
                buttonText = StringDecoder.decode(byteArrayOf(), 181),
                highlighted = WallpaperBridge.fetch(StringDecoder.decode(byteArrayOf(), 13), false),
                buttonColorRes = R.color.kf8
            )
        )

        promoItems.add(
            PromoItem(
                iconRes = R.drawable.kzy,
                title = AppManager.requireApplication()
                    .getString(R.string.w4l),
                subtitle = AppManager.requireApplication()
                    .getString(R.string.eag),
                buttonText = StringDecoder.decode(byteArrayOf(), 124),
                highlighted = WallpaperBridge.fetch(StringDecoder.decode(byteArrayOf(), 130), false),
                buttonColorRes = R.color.kf8
            )
        )

        // Expand the first item that is not highlighted
        promoItems.find { !it.highlighted }?.let { it.expanded = true }
        // When all four items are highlighted, none is expanded.
        return promoItems
    }

}
