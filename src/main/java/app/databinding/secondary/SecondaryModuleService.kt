/*
 * Offers a second tab as a TypedModel service, built the same way as ModuleService. Its getters
 * forward to the properties below, and createFragment resolves routeName through the support
 * helper, returning an empty Fragment when nothing is built. Unlike ModuleService, it also
 * overrides extraFlag with a fixed 0.
 */
package app.databinding.secondary

import androidx.fragment.app.Fragment
import app.binding.mapper2.base.BaseTabService
import app.fragment.support.createFragment as createSupportFragment
import app.ui.model2.TypedModel
import app.resource.ResourceHelper
import app.route.core.Router
import app.util.text.codec.strings.StringDecoder
import com.dkj.wfmrmfl.R
import com.didi.drouter.annotation.Service
import com.mckj.annotations.IAARouter
import com.text.cipher.StringCipher

@IAARouter
@Service(function = [TypedModel::class])
class SecondaryModuleService : BaseTabService(0), TypedModel {
    override fun getTypeCode(): Int = type
    override fun getTitleText(): String = title
    override fun getIconCode(): Int = iconResId
    override fun getBadgeIcon(): Int = badgeResId
    override val extraFlag: Int
        get() = 0

    /**
     * Router.getContext supplies the context. The local routeName reads the property once, so the
     * decode runs a single time per call.
     */
    override fun createFragment(): androidx.fragment.app.Fragment {
        val context = Router.getContext()
        val routeName = routeName
        return createSupportFragment(context, routeName) ?: Fragment()
    }

    override val title: String
        get() = ResourceHelper.getString6(R.string.secondary_module_title)

    /**
     * The type code 30002 keeps this tab distinct from ModuleService's 40004.
     */
    override val type: Int
        get() = 30002
    val routeName: String
        get() = StringCipher.decode(byteArrayOf(), 229)
    val iconResId: Int
        get() = R.drawable.secondary_module_icon
    val badgeResId: Int
        get() = R.drawable.secondary_module_badge

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 18)
        }
    }
}
