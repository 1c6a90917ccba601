/*
 * Provides a second home tab with its own type code, title string, icon pair and route, registered
 * under the same TypedModel service contract as the primary tab. Unlike the primary tab, it leaves
 * getOrder to BaseTabService, so its position comes from that base class.
 */
package app.home.service

import android.app.Application
import androidx.fragment.app.Fragment
import app.binding.mapper2.base.BaseTabService
import app.fragment.support.createFragment as createSupportFragment
import app.ui.model2.TypedModel
import app.resource.ResourceHelper
import app.route.core.Router
import app.security.strings.codec.StringDecoder
import com.didi.drouter.annotation.Service
import com.dkj.wfmrmfl.R
import com.mckj.annotations.IAARouter
import com.strings.crypt.util

@Service(function = [TypedModel::class])
@IAARouter
class SecondaryTabService: BaseTabService(0), TypedModel {

    companion object {
        init {
            // Decoded value is discarded
            util.decode(byteArrayOf(), 239)
        }
    }

    /**
     * This tab returns 10088, which differs from the primary tab's 10086, so getTypeCode keeps the
     * two tabs distinct.
     */
    override val type: Int
        get() = 10088

    /**
     * The path is decoded again on every access; createFragment reads it once per call.
     */
    val routePath: String
        get() = StringDecoder.decode(byteArrayOf(), 13)

    val defaultTitle: String
        get() = ResourceHelper.getString6(R.string.secondary_tab_title)

    val defaultIconResId: Int
        get() = R.drawable.secondary_tab_icon

    val selectedIconRes: Int
        get() = R.drawable.secondary_tab_icon_selected

    override fun getTypeCode(): Int = type

    override fun getName(): String = defaultTitle

    override fun getIcon(): Int {
        return defaultIconResId
    }

    override fun getSelectedIcon(): Int {
        return selectedIconRes
    }

    override fun createFragment(): Fragment {
        val context: Application = Router.getContext()
        val fragment = createSupportFragment(context, routePath)
        // A null result falls back to an empty Fragment, so the tab slot is filled even when the
        // route fails to resolve.
        return fragment ?: Fragment()
    }
}
