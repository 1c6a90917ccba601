package app.glide.zip

import android.content.pm.ApplicationInfo
import app.common.text.strings.codec.StringDecoder
import com.k.y.util

/** The icon model of the data-usage list: an installed app's info, its package name or an archive path. */
class AppTarget private constructor() {
    @Transient
    var appInfo:ApplicationInfo? = null
    @Transient
    var name: String = ""
    @Transient
    var label: String = ""


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AppTarget

        if (name != other.name) return false
        if (appInfo != other.appInfo) return false
        if (label != other.label) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + (appInfo?.hashCode() ?: 0)
        result = 31 * result + label.hashCode()
        return result
    }

    override fun toString(): String {
        return util.decode(byteArrayOf(), 23) + name + StringDecoder.decode(byteArrayOf(), 111) + appInfo?.packageName + util.decode(byteArrayOf(), 162) + label + StringDecoder.decode(byteArrayOf(), 205)
    }

    companion object Factory{
        @JvmStatic
        fun ofName(name:String): AppTarget {
            val target = AppTarget()
            target.name = name
            return target
        }
        @JvmStatic
        fun ofLabel(label:String): AppTarget{
            val target = AppTarget()
            target.label = label
            return target
        }
        @JvmStatic
        fun ofInfo(appInfo: ApplicationInfo): AppTarget {
            val target = AppTarget()
            target.appInfo = appInfo
            return target
        }
    }
}
