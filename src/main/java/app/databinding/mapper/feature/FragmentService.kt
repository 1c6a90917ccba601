package app.databinding.mapper.feature

import androidx.fragment.app.Fragment
import app.binding.mapper2.base.BaseTabService
import app.fragment.support.createFragment as createSupportFragment
import app.resource.ResourceHelper
import app.route.core.Router
import app.ui.model2.TypedModel
import com.common.util.TextCodec
import com.didi.drouter.annotation.Service
import com.dkj.wfmrmfl.R
import com.mckj.annotations.IAARouter

@Service(function = [TypedModel::class])
@IAARouter
class FragmentService : BaseTabService(0), TypedModel {
    companion object {
        private val TAG = TextCodec.decode(byteArrayOf(), 16)
    }
    
    fun getTabName(): String = ResourceHelper.getString6(R.string.hu_)
    override fun getName(): String = getTabName()
    fun getFragmentTag(): String = TextCodec.decode(byteArrayOf(), 12)
    override fun getTypeCode(): Int = type
    override val type: Int get() = 40003
    override fun getIcon(): Int = getIconRes()
    fun getIconRes(): Int = R.drawable.if2
    override fun getSelectedIcon(): Int = getSelectedIconRes()
    fun getSelectedIconRes(): Int = R.drawable.rkn
    override fun getOrder(): Int = 0
    
    override fun createFragment(): Fragment {
        return createSupportFragment(Router.getContext(), getFragmentTag())
            ?: Fragment()
    }
}
