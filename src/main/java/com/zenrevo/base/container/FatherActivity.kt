/*
 * Hosts one fragment chosen at runtime. On first creation it reads a fragment name from the
 * launching Intent, has ViewUtils build that fragment and shows it in the window's content frame.
 * If no name arrives or no fragment can be built, it pops the back stack or closes the activity.
 */
package com.zenrevo.base.container

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.dkj.wfmrmfl.R
import com.s.g.StringDecoder
import core.common.text.codec.impl.StringCodec
import core.ui.base.activity.BaseActivity
import core.ui.base.binding.ContainerBinding
import core.ui.base.util.ViewUtils
import core.ui.base.viewmodel.EmptyViewModel
import core.ui.navigation.FragmentNavigator

class FatherActivity : BaseActivity<ContainerBinding, EmptyViewModel>(R.layout.a00) {

    override fun createViewModel(): EmptyViewModel {
        return ViewModelProvider(this).get(EmptyViewModel::class.java)
    }

    override fun initFragment(savedInstanceState: Bundle?) {
        // Skipped on recreation, so a second copy of the fragment is not added over the one the
        // fragment manager restores.
        if (savedInstanceState == null) {
            // 1. 从 Intent 获取 Fragment 名称
            val fragmentName = intent.getStringExtra(StringCodec.decode(byteArrayOf(), 15))
            
            // 2. 根据名称创建 Fragment
            if (fragmentName != null) {
                val fragment = ViewUtils.createFragment(this, fragmentName)
                if (fragment != null) {
                    FragmentNavigator.showFragment(supportFragmentManager, fragment, getContainerId())
                    // Returning here skips the fallback below, which would otherwise close the
                    // screen right after showing the fragment.
                    return
                }
            }
            
            // 3. 无法创建 Fragment 时返回上一页或结束
            popBackStackOrFinish()
        }
    }

    fun getContainerId() = android.R.id.content

    /**
     * 简单的返回栈/退出逻辑
     */
    fun popBackStackOrFinish() {
        // With an empty back stack, as on a first launch, there is nothing to pop, so the activity
        // ends.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    companion object {
        // 类加载时调用解码器
        init {
            StringCodec.decode(byteArrayOf(), 199)
            StringDecoder.decode(byteArrayOf(), 199)
        }
    }

}
