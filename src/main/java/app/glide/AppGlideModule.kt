package app.glide

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import app.glide.zip.AppIconModel
import app.glide.zip.AppTarget
import app.glide.zip.ZipEntryLoader
import app.glide.zip.ApplicationInfoIconFetcher
import ooO0Oo0o.oO00O.oOOOoOOO.o0oo0o0_2
import ooO0Oo0o.oO00O.oOOOoOOO.ooO0Oo0o_2
import ooO0Oo0o.oO00O.oOOOoOOO.ooO0_2
import ooO0Oo0o.oO00O.oOOOoOOO.oOO0o0OO.oOOOoOOO
import ooO0Oo0o.oO00O.oOOOoOOO.Oooo0oo.o0oOOoo0.ooOo0Oo
import ooO0Oo0o.oO00O.oOOOoOOO.o0oOOoo0.oOOOoOOO.o0o0OO0o_2
import java.io.InputStream

class AppGlideModule : oOOOoOOO() {

    override fun oOOOoOOO(context: Context, builder: o0oo0o0_2) {
        delegate?.oOOOoOOO(context, builder)
    }

    override fun oooOo000(context: Context, registry: ooO0Oo0o_2, reporter: ooO0_2) {
        val appContext = context.applicationContext
        reporter.ooO0Oo0o(AppIconModel::class.java, InputStream::class.java, ZipEntryLoader.Factory())
        reporter.ooO0Oo0o(
            AppTarget::class.java, Drawable::class.java,
            ApplicationInfoIconFetcher(appContext)
        )
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            reporter.oO0o0oO(ooOo0Oo::class.java, InputStream::class.java, o0o0OO0o_2.oOOOoOOO(okHttpClient()))
        }
        delegate?.oooOo000(context, registry, reporter)
    }

    companion object {
        /** Optional module that receives the same option and registration callbacks. */
        @JvmStatic
        var delegate: oOOOoOOO? = null
    }
}
