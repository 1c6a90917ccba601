/*
 * Configures Glide for the app. It registers loaders that turn an AppIconModel into an InputStream
 * and an AppTarget into a Drawable, and on older Android versions it swaps in an OkHttp-backed
 * network loader. Both Glide callbacks are then forwarded to an optional delegate module.
 */
package app.glide

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import app.glide.zip.AppIconModel
import app.glide.zip.AppTarget
import app.glide.zip.ZipEntryLoader
import app.glide.zip.AppIconLoader
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule as GlideAppModule
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import java.io.InputStream

@GlideModule
class AppGlideModule : GlideAppModule() {

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // With no delegate set, the builder keeps Glide's default options.
        delegate?.applyOptions(context, builder)
    }

    override fun registerComponents(context: Context, registry: Glide, reporter: Registry) {
        val appContext = context.applicationContext
        reporter.append(AppIconModel::class.java, InputStream::class.java, ZipEntryLoader.Factory())
        reporter.append(
            AppTarget::class.java, Drawable::class.java,
            AppIconLoader.Factory(appContext)
        )
        // GlideUrl loads go through OkHttpUrlLoader only on API level 23 and below; newer versions
        // keep whatever loader is already registered.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            reporter.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(okHttpClient()))
        }
        // The delegate runs after the app's own registrations, so anything it appends comes later
        // in the registry order.
        delegate?.registerComponents(context, registry, reporter)
    }

    companion object {
        /** Optional module that receives the same option and registration callbacks. */
        @JvmStatic
        var delegate: GlideAppModule? = null
    }
}
