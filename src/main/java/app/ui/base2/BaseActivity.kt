package app.ui.base2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.databinding62.ProgressToast
import app.util.ColorUtils
import com.dkj.wfmrmfl.R
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import app.services.config.WindowConfig
import app.text.codec.core.impl.StringDecoder
import com.strings.codec.TextDecoder

abstract class BaseActivity<T : ViewDataBinding, M : ViewModel> : AppCompatActivity() {

    /**
     * DataBinding and ViewModel instances, created in [setupDataBinding]
     */
    lateinit var binding: T
    lateinit var viewModel: M

    private var loadingDialog: ProgressToast? = null

    private var isActive = true

    fun isDisplayed(): Boolean = isActive

    fun setDisplayed(displayed: Boolean) { isActive = displayed }

    /**
     * applyConfig lets subclasses adjust the config of the activity before it is initialized
     */
    open fun applyConfig(config: WindowConfig): WindowConfig = config

    /**
     * backgroundColor returns the background color
     */
    open fun getBackgroundColor(): Int = ColorUtils.getActivityColor(this, R.color.white)

    /**
     * titleText returns the title of the activity
     */
    open fun getTitleText(): String = this.title.toString()

    /**
     * sets the layout full screen if required
     */
    open fun isFullScreen(): Boolean = false

    /**
     * Hook for subclasses; does nothing by default.
     */
    open fun onLoaded() {}

    /**
     * called when the back key is pressed
     * returns true if the key event should be consumed
     */
    open fun onBackKeyPressed(): Boolean = false

    /**
     * Initializes the [binding] and [viewModel]. Also, does
     * the layout inflation.
     */
    private fun setupDataBinding() {
        val type = javaClass.genericSuperclass as ParameterizedType

        try {
            val classType = type.actualTypeArguments[0]
            val method: Method = (classType as Class<*>).getDeclaredMethod(
                StringDecoder.decode(byteArrayOf(), 104),
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType
            )

            binding = method.invoke(
                null,
                layoutInflater,
                null,
                false
            ) as T

            setContentView(binding.root)

            val viewModelClass = type.actualTypeArguments[1] as Class<M>

            viewModel = ViewModelProvider(this).get(viewModelClass)

        } catch (exception: NoSuchMethodException) {
            exception.printStackTrace()
        } catch (exception: IllegalAccessException) {
            exception.printStackTrace()
        } catch (exception: InvocationTargetException) {
            exception.printStackTrace()
        }
    }

    /**
     * Displays a loading indicator on screen.
     */
    fun showLoading(message: String? = StringDecoder.decode(byteArrayOf(), 247)) {
        if (loadingDialog == null) loadingDialog = ProgressToast(this)
        loadingDialog!!.show(message)
    }

    /**
     * Hook for subclasses; does nothing by default.
     */
    open fun onLoadingMessageChange(message: String) {}

    /**
     * returns loading view
     */
    open fun getLoadingView(): View? = null

    /**
     * Updates the loading message while the loading indicator is suppressed
     */
    fun updateLoading(message: String) {
        if (loadingDialog != null && loadingDialog!!.suppressed) loadingDialog!!.update(message)
    }

    /**
     * display loading indicator
     */
    fun reshowLoading(message: String? = TextDecoder.decode(byteArrayOf(), 39)) {
        loadingDialog?.suppressed = false
        showLoading(message)
        loadingDialog?.suppressed = true
    }

    fun showDialog(title: String = TextDecoder.decode(byteArrayOf(), 47), message: String = "",
                   isCancelable: Boolean = true,
                   mainActionText: String? = StringDecoder.decode(byteArrayOf(), 59),
                   mainCallback: (() -> Unit)? = null,
                   secondActionText: String? = "",
                   secondCallback: (() -> Unit)? = null,
                   dismissCallback: (() -> Unit)? = null
    ) {

        val dialog = ActionDialog.Builder(this)
            .withMessage(message)
            .withTitle(title)
            .withCancelable(isCancelable)
            .apply {
                if (!mainActionText.isNullOrEmpty())
                    withPositiveButton(mainActionText, object : ClickCallback {
                        override fun onClick() {
                            mainCallback?.invoke()
                        }
                    })

                if (!secondActionText.isNullOrEmpty ())
                    withNegativeButton(secondActionText, object : ClickHandler{
                        override fun onClick() {
                            secondCallback?.invoke()
                        }
                    })
            }.build()

        if (dismissCallback != null)
            dialog.setOnDismissListener { dismissCallback.invoke() }

        dialog.show()
    }

    /**
     * Hides the loading indicator (if it is being displayed).
     */
    fun hideLoading() {
        loadingDialog?.hide()
    }

    /**
     * Hides the visible progress dialog.
     */
    fun dismissLoading() {
        loadingDialog?.suppressed = false
        hideLoading()
    }

    /**
     * Sets up necessary context
     * @param savedInstanceState a [Bundle].
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupDataBinding()
        val windowConfig = WindowConfig.with(this)
        windowConfig.fullScreen(isFullScreen())
        applyConfig(windowConfig).init()

        supportActionBar?.hide()
    }

    /**
    *  Hook for subclasses; does nothing by default.
    */
    open fun onSubtitleChanged(message: String) {}


    override fun onKeyDown(keyCode: Int, event: android.view.KeyEvent): Boolean {
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK && onBackKeyPressed()) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        super.onRestart()
        this.isActive = true
    }

    override fun onStop() {
        super.onStop()
        this.isActive = false
    }
}
