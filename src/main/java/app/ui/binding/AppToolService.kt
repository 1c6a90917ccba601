/*
 * Registered as a TypedModel service, describing one tab: a resource title used as its name, type
 * code 40005, normal and selected icons, and a fragment built by tag through the support factory.
 */
package app.ui.binding

import androidx.fragment.app.Fragment
import app.fragment.support.createFragment as createSupportFragment
import app.ui.model2.TypedModel
import app.resource.ResourceHelper
import app.binding.mapper2.base.BaseTabService
import app.route.core.Router
import app.security.strings.codec.text.StringDecoder
import com.didi.drouter.annotation.Service
import com.dkj.wfmrmfl.R
import com.k.y.TextDecrypter
import com.mckj.annotations.IAARouter

@IAARouter
@Service(function = [TypedModel::class])
class AppToolService : BaseTabService(0), TypedModel {

    override val title: String get() = ResourceHelper.getString6(R.string.app_tool_title)
    val description: String get() = TextDecrypter.decrypt(byteArrayOf(), 106)
    override fun getName(): String = title

    /**
     * Returns the type property, so both report 40005.
     */
    override fun getTypeCode(): Int = type
    override fun getIcon(): Int = normalIconResId

    val normalIconResId: Int get() = R.drawable.ic_app_tool_normal
    override fun getSelectedIcon(): Int = activeIconResId

    val activeIconResId: Int get() = R.drawable.ic_app_tool_selected
    override val type: Int get() = 40005
    val fragmentTag: String get() = TextDecrypter.decrypt(byteArrayOf(), 7)

    override fun createFragment(): Fragment {
        // Falls back to a blank Fragment when the factory returns null, so callers always get a
        // fragment.
        return createSupportFragment(Router.getContext(), fragmentTag) ?: Fragment()
    }

    companion object {
        @JvmField
        val routePath = StringDecoder.decode(byteArrayOf(), 254)
    }
}
