/*
 * Shows a list in which each entry pairs a title with a subtitle from
 * ResourceStrings.getLabeledStrings. ListFragment drives the flow: createBinding inflates and
 * stores the layout, getRecyclerView returns its list view, and loadItems builds one PairItem per
 * pair. The binding must exist before getRecyclerView or onActivityCreated run, because both read
 * the lateinit field.
 */
package app.assets.browser

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.assets.browser.core.databinding.SettingsListBinding
import app.resources2.ResourceStrings
import app.util.text.codec.strings.StringDecoder

class SettingsListFragment : ListFragment() {

    private lateinit var binding: SettingsListBinding

    override suspend fun loadItems(): ArrayList<Item> {
        val list = ArrayList<Item>()
        val pairs = ResourceStrings.getLabeledStrings(requireContext())
        // Pairs are appended in the order the call returns them, and an empty result gives an
        // empty list.
        pairs.forEach { (title, subtitle) ->
            appendItem(list, PairItem(requireContext(), title, subtitle))
        }

        return list
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = SettingsListBinding.inflate(inflater, container, false)
        return binding
    }

    override fun getRecyclerView(): RecyclerView {
        return binding.recyclerView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The title is set after the super call, once createBinding has stored the binding.
        binding.title = StringDecoder.decode(byteArrayOf(), 47)
    }

    /**
     * Its text is only the subtitle, and the context argument is accepted but not read.
     */
    class PairItem(context: Context, title: String, val subtitle: String) : AsyncItem(title) {
        override suspend fun buildText(): CharSequence {
            return subtitle
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        @JvmStatic
        fun newInstance(): SettingsListFragment {
            val args = Bundle()
            val fragment = SettingsListFragment()
            fragment.arguments = args
            return fragment
        }

        @JvmField
        val ENCODED_TAG: String = StringDecoder.decode(byteArrayOf(), 186)
    }

}
