/*
 * Maps a permission name to a MediaItem holding an image resource, a title and a description from
 * string resources, plus the name itself. Three names are checked in order, and any other name
 * yields an item with resource id 0 and empty texts.
 */
package app.model3

import app.base.ui.AppContext
import com.dkj.wfmrmfl.R
import app.util.codec.StringDecoder
import util.StringCodec

/**
 * 根据类型提供对应的图片和文字信息
 */
object PromptInfoProvider {
    /**
     * 根据类型返回对应的MediaItem
     *
     * @param permission 类型名称
     * @return 对应类型的MediaItem
     */
    fun getPromptInfo(permission: String): MediaItem {
        // 获取Context
        val context = AppContext.application
        
        // 根据类型返回对应的信息
        return when (permission) {
            // Strings are read from the application context at call time, so they follow the
            // locale current then.
            StringDecoder.decode(byteArrayOf(), 23) -> {
                val title = context.getString(R.string.lin)
                val description = context.getString(R.string.e4j)
                MediaItem(R.drawable.ga1, title, description, permission)
            }
            StringCodec.decode(byteArrayOf(), 14) -> {
                val title = context.getString(R.string.tb2)
                val description = context.getString(R.string.cq3)
                MediaItem(R.drawable.emy, title, description, permission)
            }
            StringCodec.decode(byteArrayOf(), 221) -> {
                val title = context.getString(R.string.xoa)
                val description = context.getString(R.string.q47)
                // This branch takes its image from mipmap, the others from drawable.
                MediaItem(R.mipmap.oj2, title, description, permission)
            }
            else -> {
                // 默认情况，返回空信息
                MediaItem(0, "", "", permission)
            }
        }
    }
}
