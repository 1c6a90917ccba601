/*
 * Puts the given string into the text view of the fragment's PagBinding.
 */
package app.pag.flow.player

import app.ui.binding3.PagBinding

class SetTextAction(private val pagFragment: PagFragment) {
    suspend operator fun invoke(value: String) {
        // The cast assumes the fragment's binding is a PagBinding.
        val pagBinding = pagFragment.binding as PagBinding
        val textView = pagBinding.textView

        textView.text = value
    }
}
