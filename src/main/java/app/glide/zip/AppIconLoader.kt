package app.glide.zip

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import ooO0Oo0o.oO00O.oOOOoOOO.Oooo0oo.o00O0ooo_2
import ooO0Oo0o.oO00O.oOOOoOOO.Oooo0oo.o00oo0O.ooO0Oo0o_2
import ooO0Oo0o.oO00O.oOOOoOOO.Oooo0oo.o0oOOoo0.o00oo0O_2
import ooO0Oo0o.oO00O.oOOOoOOO.Oooo0oo.o0oOOoo0.oOO0o0OO
import ooO0Oo0o.oO00O.oOOOoOOO.Oooo0oo.o0oOOoo0.oOooOOO_2

class AppIconLoader(context: Context) : oOooOOO_2<AppTarget, Drawable> {

    private val appContext = context.applicationContext

    override fun oOOOoOOO(model: AppTarget): Boolean = true

    override fun oooOo000(
        model: AppTarget,
        width: Int,
        height: Int,
        errorHandler: o00O0ooo_2
    ): oOooOOO_2.oOOOoOOO<Drawable>? {
        return when {
            model.appInfo != null ->
                oOooOOO_2.oOOOoOOO(
                    ooO0Oo0o.oO00O.oOOOoOOO.o00oOOoO.ooO0Oo0o_2(model),
                    AbstractAppIconFetcher.ApplicationInfoIconFetcher(appContext, model)
                )
            model.label.isNotEmpty() ->
                oOooOOO_2.oOOOoOOO(
                    ooO0Oo0o.oO00O.oOOOoOOO.o00oOOoO.ooO0Oo0o_2(model),
                    AbstractAppIconFetcher.ArchiveIconFetcher(appContext, model)
                )
            else ->
                oOooOOO_2.oOOOoOOO(
                    ooO0Oo0o.oO00O.oOOOoOOO.o00oOOoO.ooO0Oo0o_2(model),
                    AbstractAppIconFetcher.PackageNameIconFetcher(appContext, model)
                )
        }
    }

    sealed class AbstractAppIconFetcher(
        val context: Context,
        val model: AppTarget
    ) : ooO0Oo0o_2<Drawable> {

        override fun oOOOoOOO(): Class<Drawable> = Drawable::class.java

        override fun cancel() {}

        override fun oooOo000() {}

        override fun getDataSource(): ooO0Oo0o.oO00O.oOOOoOOO.Oooo0oo.oOOOoOOO =
            ooO0Oo0o.oO00O.oOOOoOOO.Oooo0oo.oOOOoOOO.oooOo000

        override fun ooO0Oo0o(
            errorHandler: ooO0Oo0o.oO00O.oOOOoOOO.o00O0ooo_2,
            callback: ooO0Oo0o_2.oOOOoOOO<in Drawable>
        ) {
            if (model.name.isNullOrEmpty()) {
                callback.o0o0OO0o(
                    Resources.NotFoundException(
                        ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO.oOOOoOOO(byteArrayOf(), 152)
                    )
                )
                return
            }

            val pm = context.packageManager
            val appInfo = try {
                pm.getApplicationInfo(model.name, 0)
            } catch (e: Exception) {
                callback.o0o0OO0o(e)
                return
            }

            val icon = try {
                pm.getApplicationIcon(appInfo)
            } catch (e: Exception) {
                callback.o0o0OO0o(e)
                return
            }

            callback.oOOOoooO(icon)
        }

        class PackageNameIconFetcher(context: Context, model: AppTarget) : AbstractAppIconFetcher(context, model)

        class ApplicationInfoIconFetcher(context: Context, model: AppTarget) : AbstractAppIconFetcher(context, model) {
            override fun ooO0Oo0o(
                errorHandler: ooO0Oo0o.oO00O.oOOOoOOO.o00O0ooo_2,
                callback: ooO0Oo0o_2.oOOOoOOO<in Drawable>
            ) {
                val pm = context.packageManager
                val applicationInfo = model.appInfo

                val ret = applicationInfo?.let {
                    try {
                        pm.getApplicationIcon(it)
                    } catch (e: Exception) {
                        callback.o0o0OO0o(e)
                        return
                    }
                }

                if (ret == null) {
                    callback.o0o0OO0o(
                        RuntimeException(
                            ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO.oOOOoOOO(byteArrayOf(), 210)
                        )
                    )
                } else {
                    callback.oOOOoooO(ret)
                }
            }
        }

        class ArchiveIconFetcher(context: Context, model: AppTarget) : AbstractAppIconFetcher(context, model) {
            override fun ooO0Oo0o(
                errorHandler: ooO0Oo0o.oO00O.oOOOoOOO.o00O0ooo_2,
                callback: ooO0Oo0o_2.oOOOoOOO<in Drawable>
            ) {
                val apkPath = model.label
                val pm = context.packageManager

                val info = try {
                    pm.getPackageArchiveInfo(apkPath, 0)
                } catch (e: Exception) {
                    callback.o0o0OO0o(e)
                    return
                }

                val appInfo = info?.applicationInfo
                if (appInfo == null) {
                    callback.o0o0OO0o(
                        RuntimeException(
                            ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO.oOOOoOOO(byteArrayOf(), 74) + apkPath
                        )
                    )
                    return
                }

                // resources of an uninstalled archive are read from the archive file itself
                appInfo.sourceDir = apkPath
                appInfo.publicSourceDir = apkPath

                val icon = try {
                    pm.getApplicationIcon(appInfo)
                } catch (e: Exception) {
                    callback.o0o0OO0o(e)
                    return
                }

                callback.oOOOoooO(icon)
            }
        }
    }

    class AppHolder(private val appContext: Context) : o00oo0O_2<AppTarget, Drawable> {

        override fun o0o0OO0o(multiFactory: oOO0o0OO): oOooOOO_2<AppTarget, Drawable> {
            return AppIconLoader(appContext)
        }

        override fun oOOOoOOO() {}
    }
}
