/*
 * Holds a package name and a path as an immutable pair built only through Factory.build, with
 * equality over both fields.
 */
package app.glide.zip

import com.k.y.lerq

class AppIconModel private constructor(val packageName: String, val path: String) {

    companion object Factory {
        @JvmStatic
        fun build(packageName: String, path: String) = AppIconModel(packageName, path)
    }

    override fun equals(other: Any?): Boolean {
        val model = other as? AppIconModel ?: return false
        return packageName == model.packageName && path == model.path
    }

    /**
     * Combines both fields, so models that are equal always produce equal hashes.
     */
    override fun hashCode(): Int = packageName.hashCode() * 31 + path.hashCode()

    override fun toString(): String
            = lerq.oOOOoOOO(byteArrayOf(), 0) + packageName +
           lerq.oOOOoOOO(byteArrayOf(), 189) + path
}
