/*
 * Registers a home tab as a TypedModel service and supplies its order, type code, title, icon pair
 * and content fragment to the tab host through the BaseTabService overrides. The tab's content is
 * built by resolving a decoded route path into a support fragment, using the application context
 * taken from Router. The title is read from string resources on each access rather than cached.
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
class PrimaryTabService: BaseTabService(0), TypedModel {

    companion object {
        init {
            // Decoded value is discarded
            StringDecoder.decode(byteArrayOf(), 12)
        }
    }

    /**
     * This tab returns 10086, which differs from the secondary tab's 10088, so getTypeCode tells
     * the two tabs apart.
     */
    override val type: Int
        get() = 10086

    val routePath: String
        get() = util.decode(byteArrayOf(), 74)

    val defaultTitle: String
        get() = ResourceHelper.getString6(R.string.primary_tab_title)

    val defaultIconResId: Int
        get() = R.drawable.primary_tab_icon

    val selectedIconRes: Int
        get() = R.drawable.primary_tab_icon_selected

    /**
     * SecondaryTabService does not override this, so its order comes from BaseTabService instead.
     */
    override fun getOrder(): Int = 0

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
        // If the route does not resolve, an empty Fragment is returned so the host always gets a
        // non-null page.
        return fragment ?: Fragment()
    }

}
