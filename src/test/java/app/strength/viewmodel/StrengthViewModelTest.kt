/*
 * Runs the strength score animation on a new StrengthViewModel and checks the score it settles on.
 * The four flag keys come from decoder calls and are stored as false before the view model is
 * created. The animation is then driven by advancing the paused main looper 2.5 seconds and
 * draining what remains. The score text is parsed as a number and must fall in 10..15.
 */
package app.strength.viewmodel

import android.os.Looper
import app.util.text.codec.decoder.StringDecoder
import app.wallpaper.bridge.WallpaperBridge
import com.common.cipher.StringCipher
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StrengthViewModelTest {

    // With none of the four checks stored as done, the score runs up to the lowest band (10..15).
    @Test
    fun scoreStaysInLowestBandWithoutStoredChecks() {
        // earlier tests in this JVM may have stored the shared flags: store the four as not done
        listOf(StringDecoder.decode(byteArrayOf(), 201), StringCipher.decode(byteArrayOf(), 103),
            StringDecoder.decode(byteArrayOf(), 47), StringCipher.decode(byteArrayOf(), 222))
            .forEach { WallpaperBridge.store(it, false) }
        val viewModel = StrengthViewModel()
        viewModel.startAnimation()
        // idleFor moves the looper clock forward 2500 ms, running delayed steps due by then. The
        // idle after it runs anything those steps queued for now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        shadowOf(Looper.getMainLooper()).idle()
        // The text is parsed as an Int; non-numeric text fails the test here with
        // NumberFormatException.
        val score = viewModel.getStrengthText().value!!.toInt()
        assertTrue("score $score", score in 10..15)
    }
}
