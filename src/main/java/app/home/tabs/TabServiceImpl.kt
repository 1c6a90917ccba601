/*
 * Registers a tab as a TypedModel service. Its fragment is created from a route key using the
 * Router's context, and an empty Fragment is used when creation returns null. The icons, title,
 * type code 30003 and order 0 are all fixed values or resources.
 */
package app.home.tabs

import androidx.fragment.app.Fragment
import app.binding.mapper2.base.BaseTabService
import app.core.strings.codec.impl.StringDecoder
import app.fragment.support.createFragment as createSupportFragment
import app.resource.ResourceHelper
import app.route.core.Router
import app.ui.model2.TypedModel
import com.didi.drouter.annotation.Service
import com.dkj.wfmrmfl.R
import com.mckj.annotations.IAARouter

@Service(function = [TypedModel::class])
@IAARouter
class TabServiceImpl : BaseTabService(0), TypedModel {

    /**
     * The fallback keeps the result non-null, so the tab always has a fragment to show.
     */
    override fun createFragment(): Fragment =
        createSupportFragment(Router.getContext(), getRouteKey()) ?: Fragment()

    fun getRouteKey(): String = StringDecoder.decode(byteArrayOf(), 118)

    companion object {
        init {
            // Runs the decoder once when the class is loaded; the result is not kept.
            StringDecoder.decode(byteArrayOf(), 106)
        }
    }

    override fun getOrder(): Int = 0

    /**
     * Returns the type property, so both report 30003.
     */
    override fun getTypeCode(): Int = type

    override fun getIcon(): Int = getNormalIconRes()

    override fun getSelectedIcon(): Int = getSelectedIconRes()

    /**
     * The title is read from resources again on each call.
     */
    override fun getName(): String = loadTitleText()

    override val type: Int get() = 30003

    fun getNormalIconRes(): Int = R.drawable.yb3

    fun getSelectedIconRes(): Int = R.drawable.yuk

    fun loadTitleText(): String = ResourceHelper.getString6(R.string.oy5)
}
