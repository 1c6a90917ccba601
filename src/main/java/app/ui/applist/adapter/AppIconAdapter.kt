/*
 * Fills each row from an IntLongPair: the index is treated as a UID and resolved through
 * PackageManager to show that app's icon and label, with a default icon and fixed label when no
 * package is found; the timestamp is passed to ByteFormatter for the description text.
 */
package app.ui.applist.adapter

import data.traffic.ByteFormatter
import data.traffic.IntLongPair
import app.module.tools.traffic.databinding.ItemAppBinding
import com.chad.library.adapter.base.BaseQuickAdapter as BaseItemAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.dkj.wfmrmfl.R
import com.k.y.TextDecrypter

class AppIconAdapter : BaseItemAdapter<IntLongPair, BaseDataBindingHolder<ItemAppBinding>>(R.layout.item_app_traffic) {

    override fun convert(holder: BaseDataBindingHolder<ItemAppBinding>, item: IntLongPair) {
        // With no data binding the row is left unbound.
        with(holder.dataBinding ?: return) {
            val manager = root.context.packageManager
            // Only the first package of a shared UID is used; a null result becomes empty and
            // takes the default branch.
            val packageName = manager.getPackagesForUid(item.index)?.get(0).orEmpty()

            if (packageName.isEmpty()) {
                icon.setImageResource(R.drawable.ic_app_default)
                appName.setText(TextDecrypter.decrypt(byteArrayOf(), 119))
            } else {
                val applicationInfo = manager.getApplicationInfo(packageName, 0)
                icon.setImageDrawable(applicationInfo.loadIcon(manager))
                appName.setText(applicationInfo.loadLabel(manager))
            }

            description.setText(ByteFormatter.format(item.timestamp))
        }
    }
}
