/*
 * Shows a vertical list of seven fixed entries, each a Triple of a drawable id, a decoded text and
 * a float, rendered by a DurationAdapter. The adapter also gets a speed value read from
 * ThumbnailLoader for this context. The close button ends the host activity.
 */
package app.ui.home

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.DurationAdapter
import app.databinding.home.ItemListBinding
import app.ui.base3.BaseBindingFragment
import app.ui.container.EmptyViewModel
import app.util.strings.StringDecoder
import battery.receiver.ThumbnailLoader
import com.dkj.wfmrmfl.R
import com.text.cipher.StringCipher

class ItemListFragment : BaseBindingFragment<ItemListBinding, EmptyViewModel>(R.layout.rj7) {

    override fun setupViews() {

        // This finishes the whole host activity rather than only removing this fragment.
        binding.closeButton.setOnClickListener {
            requireActivity().finish()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        val adapter = DurationAdapter()
        binding.recyclerView.adapter = adapter
        val context = binding.recyclerView.context
        // The speed is assigned before setList is called with the entries.
        adapter.speed = ThumbnailLoader.instance.from(context).getSpeed()
        // The entries are handed to the adapter in the order written here, and setList replaces
        // the adapter's list with them.
        val timers = listOf(
            Triple(R.drawable.zm9,  StringCipher.decode(byteArrayOf(), 52), 9.2f),
            Triple(R.drawable.rml,  StringCipher.decode(byteArrayOf(), 235),  8.4f),
            Triple(R.drawable.bj0, StringCipher.decode(byteArrayOf(), 99),  9.0f),
            Triple(R.drawable.mbk,  StringDecoder.decode(byteArrayOf(), 192), 7.2f),
            Triple(R.drawable.ajl, StringCipher.decode(byteArrayOf(), 161), 9.5f),
            Triple(R.drawable.y3c,    StringCipher.decode(byteArrayOf(), 120),  5.7f),
            Triple(R.drawable.nta,    StringDecoder.decode(byteArrayOf(), 102), 4.6f)
        )
        adapter.setList(timers)
    }

    /**
     * The view model is scoped to this fragment and carries no data for this screen.
     */
    override fun createViewModel(): EmptyViewModel = ViewModelProvider(this)[EmptyViewModel::class.java]

    override val statusBarMode: Boolean? = true
}
