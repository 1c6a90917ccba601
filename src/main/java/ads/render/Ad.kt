/*
 * createView builds the item's view inside the group, registerView wires it up for interaction,
 * setView and getView keep the built view, and showConsumer gets a Boolean once the view is shown.
 */
package ads.render

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.binding.callback.ItemConsumer
import app.net.model.CardItem

/** Renders one ad item: builds its view into a group and tells when it is shown. */
interface Ad {
    fun createView(context: Context, group: ViewGroup, item: CardItem): View

    fun registerView(context: Context, group: ViewGroup, item: CardItem)

    fun getView(): View?

    fun setView(view: View)

    fun showConsumer(group: ViewGroup, callback: ItemConsumer<Boolean>)
}
