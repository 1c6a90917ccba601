/*
 * Hosts one fragment chosen by a string extra in the launching intent. On a first creation,
 * onCreate reads that extra, resolves it with getFragment and hands the fragment to AppManager;
 * when no fragment results, popOrFinish closes the screen. On recreation nothing is added, so
 * fragments the system restores are not duplicated. CallbackListener adapts a single action to
 * both load callbacks.
 */
package com.app.ui2

import android.os.Bundle
import app.cache.loader.CacheManager
import app.databinding.layout4.ActivityContainerBinding
import app.databinding6.BindingMarker
import app.events.LoggingLoadCallback
import app.lifecycle2.AppManager
import app.net.model.request.LoadRequest
import app.security.strings.StringDecoder
import app.ui.base2.BaseActivity
import app.ui.base2.BaseViewModel
import app.ui.common.getFragment
import com.common.text.TextDecoder
import com.qq.e.base.IBase

class ContainerActivity : BaseActivity<ActivityContainerBinding,BaseViewModel>(),IBase,BindingMarker {

    companion object{
        @JvmField
        val EXTRA_PAGE = TextDecoder.decode(byteArrayOf(), 230)
        @JvmField
        val EXTRA_DATA = StringDecoder.decode(byteArrayOf(), 141)
    }

    // Pops the back stack, or finishes the activity when it is empty.
    private fun popOrFinish(){
        if (supportFragmentManager.backStackEntryCount>0){
            supportFragmentManager.popBackStack()
        }else{
            finish()
        }
    }
    override fun onBackPressed() {
        super.onBackPressed()
    }

    // Registers a listener that runs [add] from either of its callbacks.
    private fun CallBackListener(add:() -> Unit){
        CacheManager.instance.removeListener(this, TextDecoder.decode(byteArrayOf(), 94),
            CallbackListener(add)
        )
    }

    /**
     * add runs after the super call in both onFinish and onResume, so it can run more than once
     * for a single request.
     */
    class CallbackListener(val add:() -> Unit): LoggingLoadCallback(){
        override fun onFinish(loadRequest: LoadRequest) {
            super.onFinish(loadRequest)
            add.invoke()
        }

        override fun onResume(loadRequest: LoadRequest) {
            super.onResume(loadRequest)
            add.invoke()
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState == null){


            val s = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), 251))
            // The fragment is null when the extra is absent or when getFragment returns null for
            // it.
            val fragment = if (s != null) {
                getFragment(this, s)
            } else {
                null
            }
            if (fragment != null) {
                AppManager.addFragment(this, fragment)
            }else{
                popOrFinish()
            }
        }
    }

}
