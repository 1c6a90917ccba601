/*
 * Builds a home screen that, on first resume, attaches a banner to the frame container, sets a
 * clickable title, fills a vertical list with four menu entries and shows a footer fragment. The
 * list data and the click handler are linked by position: a tap at index i runs the action of the
 * i-th MenuEntry the adapter holds. The entries and adapter are lazy and are first used inside
 * onFirstResume.
 */
package app.ui.binding.list

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter as BaseItemAdapter
import app.ui.base3.BaseBindingFragment
import app.home.service.LayoutBindingProvider
import app.home.service.adapter.ItemAdapter
import app.dialog.helper.DialogHelper
import app.dialog.menu.MenuEntry
import app.service.lifecycle.BridgeManager
import app.service.lifecycle.NavigationListener
import app.service.lifecycle.ViewActivityProvider
import app.ui.fragment2.FragmentVisibility
import app.text.codec.strings.decoder.StringDecoder
import ui.binding.layout.ListScreenBinding
import com.dkj.wfmrmfl.R

class HomeFragment : BaseBindingFragment<ListScreenBinding, LayoutBindingProvider>(R.layout.f58) {

    private val items by lazy {
        // Read once, on first access to the list, so later changes to cacheKey do not reach the
        // first entry's tag.
        val t = DialogHelper.instance.cacheKey
        arrayListOf(
            MenuEntry(
                R.drawable.t01, StringDecoder.decode(byteArrayOf(), 218),
                checked = true, tag = t
            ) {
                DialogHelper.instance.dismiss()
            },
            MenuEntry(
                R.drawable.vqf, StringDecoder.decode(byteArrayOf(), 159), "",
                checked = true
            ) {
                DialogHelper.instance.release()
            },
            MenuEntry(
                R.drawable.tza, StringDecoder.decode(byteArrayOf(), 51), "",
                checked = true
            ) {
                DialogHelper.instance.reload()
            },
            MenuEntry(
                R.drawable.ldt, StringDecoder.decode(byteArrayOf(), 251), "",
                checked = true
            ) {
                DialogHelper.instance.showSheet(childFragmentManager)
            })
    }

    private val adapter by lazy { ItemAdapter(R.layout.ie5) }

    override fun onFirstResume() {
        loadBanner()
        binding.titleText.text = "${getString(R.string.app_name)}${DialogHelper.instance.wrapName()}"
        // A tap on the title opens the dialog against the hosting activity.
        binding.titleText.setOnClickListener(::onStartClicked)

        binding.itemList.layoutManager = LinearLayoutManager(context)
        binding.itemList.adapter = adapter
        adapter.setList(items)
        // The index handed to onItemClicked points into the list set just above.
        adapter.setOnItemClickListener(::onItemClicked)
        FragmentVisibility.instance.showFragment(
            childFragmentManager, binding.footerFrame, StringDecoder.decode(byteArrayOf(), 108)
        )
    }

    /**
     * All view setup happens in onFirstResume instead.
     */
    override fun setupViews() {}
    override fun createViewModel(): LayoutBindingProvider {
        // Scoped to this fragment, so the instance survives configuration changes but is not
        // shared with the activity.
        return ViewModelProvider(this).get(LayoutBindingProvider::class.java)
    }

    private fun loadBanner() {
        // The empty NavigationListener overrides nothing, so only its default behaviour applies.
        BridgeManager.instance.observe(
            lifecycle, BridgeManager.instance.fallbackTag,
            BridgeManager.instance.secondaryKey, ViewActivityProvider(binding.frameContainer),
            1, object : NavigationListener {},
        )
    }

    private fun onStartClicked(view: View) = DialogHelper.instance.showDialog(
        requireActivity()
    )

    companion object {
        // Casts each tapped item to MenuEntry; with the list above, index 0 runs dismiss() and
        // index 3 opens the sheet.
        private fun onItemClicked(adapter: BaseItemAdapter<*, *>, item: View, index: Int) {
            (adapter.data[index] as MenuEntry).action.invoke()
        }
    }
}
