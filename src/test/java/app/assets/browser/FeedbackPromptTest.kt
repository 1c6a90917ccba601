package app.assets.browser

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.common.config.CodeConfig
import com.s.g.StringDecoder
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class FeedbackPromptTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also {
        it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
    }.setup().get()

    // the unlock flag lives in the in-memory MMKV shared by all tests of this run
    @After
    fun tearDown() = MMKV.defaultMMKV().clearAll()

    private fun editText(view: View): EditText? = when (view) {
        is EditText -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { editText(view.getChildAt(it)) }
        else -> null
    }

    private fun panelShown() = activity.supportFragmentManager.fragments.any { it is InfoFragment }

    private fun enter(dialog: AlertDialog, code: String) {
        editText(dialog.window!!.decorView)!!.setText(code)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun eightTapsAskForTodaysCodeAndOnlyTodaysCodeOpensThePanel() {
        val prompt = FeedbackPrompt(activity)
        repeat(7) { prompt.run() }
        assertNull(ShadowDialog.getLatestDialog())

        prompt.run()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)

        enter(dialog, "wrong-code")
        assertFalse(panelShown())

        prompt.run()
        val today = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 165), Locale.getDefault()).format(Date())
        enter(dialog, CodeConfig.codePrefix() + today + CodeConfig.codeSuffix())
        assertTrue(panelShown())

        // once unlocked, eight more taps open the panel again without asking
        activity.supportFragmentManager.fragments.filterIsInstance<InfoFragment>().forEach { it.dismiss() }
        ShadowLooper.idleMainLooper()
        assertFalse(panelShown())
        val again = FeedbackPrompt(activity)
        repeat(8) { again.run() }
        ShadowLooper.idleMainLooper()
        assertTrue(panelShown())
    }

    @Test
    fun eightTapsSpreadOverMoreThanThreeSecondsDoNothingAndTheLateOneStartsAnewCount() {
        val prompt = FeedbackPrompt(activity)
        prompt.run()
        Thread.sleep(3100)
        repeat(7) { prompt.run() }
        assertNull(ShadowDialog.getLatestDialog())
        assertFalse(panelShown())

        prompt.run()
        assertTrue((ShadowDialog.getLatestDialog() as AlertDialog?)?.isShowing == true)
    }
}
