/*
 * Base for dialogs that build their content view during construction and show at a width relative
 * to the default display. The constructor fetches the display and an inflater, then installs the
 * subclass's createContentView() result. show() always uses a 0.75 width ratio and keeps the
 * window's own height.
 */
package app.ui.base2

import android.app.Dialog
import android.content.Context
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.common.util.StringUtil
import com.dkj.wfmrmfl.R

abstract class BaseDialog(context: Context) : Dialog(context, R.style.mbg) {
    private val windowManager: WindowManager
    private val display: Display
    private var inflater: LayoutInflater

    fun setInflater(inflater: LayoutInflater) {
        this.inflater = inflater
    }

    fun getInflater(): LayoutInflater {
        return inflater
    }

    /**
     * The dialog is shown before its window attributes are read. Width is the display width times
     * widthRatio, so 1080 px × 0.75 gives 810 px.
     */
    fun showWithSize(heightRatio: Float, widthRatio: Float) {
        super.show()
        val window = getWindow()!!
        val lp = window.getAttributes()
        lp.width = (display.width * widthRatio).toInt()
        // A height ratio of 0 keeps the window's own height
        if (heightRatio != 0.0f) {
            lp.height = (display.height * heightRatio).toInt()
        }
        getWindow()!!.setAttributes(lp)
    }

    override fun show() {
        showWithSize(0.0f, DEFAULT_WIDTH_RATIO)
    }

    abstract fun createContentView(): View

    companion object {
        private const val DEFAULT_WIDTH_RATIO = 0.75f
        private const val DEFAULT_HEIGHT_RATIO = 0.0f
    }

    /**
     * The inflater is assigned before createContentView runs, because subclasses inflate through
     * getInflater(). This block also runs before any subclass initializer.
     */
    init {
        windowManager = context.getSystemService(WindowManager::class.java) as WindowManager
        display = windowManager.getDefaultDisplay()
        inflater = LayoutInflater.from(context)
        setContentView(createContentView())
    }
}
