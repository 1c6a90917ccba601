package app.glide.zip

import android.content.pm.ApplicationInfo
import app.common.text.strings.codec.StringDecoder
import com.k.y.util

class AppHolder private constructor() {
    @Transient
    var appInfo:ApplicationInfo? = null
    @Transient
    var name: String = ""
    @Transient
    var label: String = ""


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AppHolder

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
        fun ofName(name:String): AppHolder {
            val holder = AppHolder()
            holder.name = name
            return holder
        }
        @JvmStatic
        fun ofLabel(label:String): AppHolder{
            val holder = AppHolder()
            holder.label = label
            return holder
        }
        @JvmStatic
        fun ofInfo(appInfo: ApplicationInfo): AppHolder {
            val holder = AppHolder()
            holder.appInfo = appInfo
            return holder
        }
    }
}
