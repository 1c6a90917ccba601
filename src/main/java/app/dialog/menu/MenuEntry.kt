package app.dialog.menu

/**
 * One row of the "Me" page's menu (app.ui.binding.list.HomeFragment, shown by
 * app.home.service.adapter.ItemAdapter): icon [id], [title], optional [subtitle] and [tag],
 * [checked] shows the row's mark, [action] runs when the row is tapped.
 */
class MenuEntry(
    val id: Int,
    val title: String,
    val subtitle: String = "",
    val tag: String = "",
    val checked: Boolean = false,
    val action: () -> Unit
)
