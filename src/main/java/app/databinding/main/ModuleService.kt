/*
 * Offers one tab to the router as a TypedModel service. Each interface getter forwards to a
 * property overridden or declared below. createFragment asks the support helper to build the
 * fragment registered under routeName and falls back to a blank Fragment when the helper returns
 * null.
 */
package app.databinding.main

import androidx.fragment.app.Fragment
import app.binding.mapper2.base.BaseTabService
import app.fragment.support.createFragment as createSupportFragment
import app.ui.model2.TypedModel
import app.resource.ResourceHelper
import app.route.core.Router
import com.dkj.wfmrmfl.R
import com.didi.drouter.annotation.Service
import com.mckj.annotations.IAARouter
import com.text.cipher.StringCipher

@IAARouter
@Service(function = [TypedModel::class])
class ModuleService : BaseTabService(0), TypedModel {
    /**
     * The type code is 40004, which keeps this tab apart from SecondaryModuleService's 30002.
     */
    override fun getTypeCode(): Int = type
    override fun getTitleText(): String = title
    override fun getIconCode(): Int = iconResId
    override fun getBadgeIcon(): Int = badgeResId

    override fun createFragment(): Fragment {
        val context = Router.getContext()
        val routeName = routeName
        return createSupportFragment(context, routeName) ?: Fragment()
    }

    override val title: String
        get() = ResourceHelper.getString6(R.string.module_title)
    override val type: Int
        get() = 40004
    val routeName: String
        get() = StringCipher.decode(byteArrayOf(), 63)
    val iconResId: Int
        get() = R.drawable.module_icon
    val badgeResId: Int
        get() = R.drawable.module_badge

    companion object {
        init {
            StringCipher.decode(byteArrayOf(), 224)
        }
    }
}
