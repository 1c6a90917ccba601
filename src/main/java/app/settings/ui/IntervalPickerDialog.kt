/*
 * Lists fixed interval values vertically; tapping one passes it to emitResult and closes the
 * dialog, while cancel closes it with no value.
 */
package app.settings.ui

import androidx.recyclerview.widget.LinearLayoutManager
import app.home.list.adapter.TitleAdapter
import com.chad.library.adapter.base.BaseQuickAdapter as BaseItemAdapter
import app.ui.base3.BaseBindingDialogFragment
import app.ui.main.home.list.binding.IntervalPickerBinding
import android.view.View
import com.dkj.wfmrmfl.R

class IntervalPickerDialog() : BaseBindingDialogFragment<IntervalPickerBinding>(R.layout.c9k) {

    @JvmField
    val adapter = TitleAdapter().also {
        it.setOnItemClickListener { adapter, view, position -> onOptionSelected(adapter, view, position) }
    }

    private fun onOptionSelected(adapter: BaseItemAdapter<*, *>, view: View, position: Int) {
        // Items are only the Ints set in onSetupViews, so the cast holds; position 0 gives 15.
        val minutes = adapter.getItem(position) as Int
        emitResult(minutes)
        // Runs after emitResult so the value is passed on before closing.
        dismiss()
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    override fun onSetupViews() {
        val context = binding.root.context
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

        // Shown top to bottom in this order.
        val intervals = listOf(15, 30, 60, 120, 300, 600)
        adapter.setList(intervals)

        binding.cancelButton.setOnClickListener { onCancelClicked(it) }
    }
}
