/*
 * Binds list items, each an icon resource, a title and a fraction, into rows that show that
 * fraction of speed as minutes and seconds. Set speed before rows bind, since convert reads it on
 * every bind.
 */
package app.adapter

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.dkj.wfmrmfl.R
import com.chad.library.adapter.base.BaseQuickAdapter as BaseItemAdapter
import app.databinding.home.DurationBinding
import com.util.text.TextCipher
import util.StringDecoder

class DurationAdapter : BaseItemAdapter<Triple<Int, String, Float>, BaseDataBindingHolder<DurationBinding>>(
    R.layout.frg
) {
    /**
     * Multiplied by each item's fraction; while it is zero, every row shows zero seconds.
     */
    var speed = 0

    // Shows the item's share of the total time as minutes and seconds
    override fun convert(holder: BaseDataBindingHolder<DurationBinding>, item: Triple<Int, String, Float>) {

        val binding = holder.dataBinding ?: return

        binding.icon.setImageResource(item.first)
        binding.title.text = item.second

        // Example: speed 270 and fraction 0.5 give 135 seconds, which is 2 minutes and 15 seconds;
        // toInt drops any fractional second.
        val totalSeconds = (speed * item.third).toInt()
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60

        // Rows under one minute leave out the minutes part.
        binding.duration.text = if (minutes > 0) {
            minutes.toString() + TextCipher.decode(byteArrayOf(), 228) + seconds.toString() + TextCipher.decode(byteArrayOf(), 124)
        } else {
            seconds.toString() + StringDecoder.decode(byteArrayOf(), 85)
        }
    }
}
