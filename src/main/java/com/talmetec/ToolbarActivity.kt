/*
 * Hosts a single fragment under a toolbar whose navigation button calls onBackPressed. preInit
 * must run before getContainerId or either setTitle override, since they read the lateinit binding
 * and would otherwise throw UninitializedPropertyAccessException.
 */
package com.talmetec

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.app.host.SingleFragmentActivity
import com.dkj.wfmrmfl.R
import app.crash2.WindowStyler
import lib.ui.screen.databinding.ToolbarHostBinding

class ToolbarActivity : SingleFragmentActivity() {
    private lateinit var binding: ToolbarHostBinding
    @JvmField
    var views: MutableMap<Int, View> = mutableMapOf()

    /**
     * Fragments are placed in the bound layout's container view.
     */
    override fun getContainerId(): Int {
        return binding.container.id
    }
    companion object {
        private fun onNavigationClicked(activity: ToolbarActivity, view: View) {
            activity.onBackPressed()
        }
    }

    override fun preInit(bundle: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.svg)
        // Runs after setContentView, so the window already shows the bound layout when its style
        // is set.
        WindowStyler.setTransparentWindow(window)
        binding.appBar.toolbar.setNavigationOnClickListener { view: View ->
            onNavigationClicked(this, view)
        }
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        // Copies the title onto the toolbar too, so it shows there as well as on the activity.
        binding.appBar.toolbar.title = title
    }

    override fun setTitle(titleId: Int) {
        super.setTitle(titleId)
        binding.appBar.toolbar.setTitle(titleId)
    }

    override fun clearViewCache() {
        views.clear()
    }

    // Looks the view up once and keeps it for later calls
    override fun findViewCached(id: Int): View? {
        // A null result returns at once without storing, so only found views are kept.
        return views.getOrPut(id) { findViewById(id) ?: return null }
    }
}
