/*
 * Supplies Glide with app icon Drawables for AppTarget models by reading them synchronously from
 * PackageManager. buildLoadData picks one of three fetchers from what the model carries, and each
 * fetcher's loadData ends in a single onDataReady or onLoadFailed call. The cache key is
 * ObjectKey(model), so AppTarget equality decides whether a cached icon is reused. Factory hands
 * the same application context to each new loader it builds.
 */
package app.glide.zip

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.signature.ObjectKey

class AppIconLoader(context: Context) : ModelLoader<AppTarget, Drawable> {

    /**
     * Taking the application context means fetchers never hold a shorter-lived context such as an
     * Activity.
     */
    private val appContext = context.applicationContext

    override fun handles(model: AppTarget): Boolean = true

    override fun buildLoadData(
        model: AppTarget,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<Drawable>? {
        // Branch order sets priority: a model with both appInfo and a non-empty label uses
        // ApplicationInfoIconFetcher, and the label is read as an APK path only when appInfo is
        // null.
        return when {
            model.appInfo != null ->
                ModelLoader.LoadData(
                    ObjectKey(model),
                    AbstractAppIconFetcher.ApplicationInfoIconFetcher(appContext, model)
                )
            model.label.isNotEmpty() ->
                ModelLoader.LoadData(
                    ObjectKey(model),
                    AbstractAppIconFetcher.ArchiveIconFetcher(appContext, model)
                )
            else ->
                ModelLoader.LoadData(
                    ObjectKey(model),
                    AbstractAppIconFetcher.PackageNameIconFetcher(appContext, model)
                )
        }
    }

    /**
     * The base loadData resolves the icon from the package name and is what PackageNameIconFetcher
     * uses, while the other two subclasses override it; cancel and cleanup do nothing because
     * loading is synchronous and holds no resources.
     */
    sealed class AbstractAppIconFetcher(
        val context: Context,
        val model: AppTarget
    ) : DataFetcher<Drawable> {

        override fun getDataClass(): Class<Drawable> = Drawable::class.java

        override fun cancel() {}

        override fun cleanup() {}

        override fun getDataSource(): DataSource =
            DataSource.LOCAL

        override fun loadData(
            priority: Priority,
            callback: DataFetcher.DataCallback<in Drawable>
        ) {
            // A null or empty name fails before PackageManager is queried.
            if (model.name.isNullOrEmpty()) {
                callback.onLoadFailed(
                    Resources.NotFoundException(
                        ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO.oOOOoOOO(byteArrayOf(), 152)
                    )
                )
                return
            }

            val pm = context.packageManager
            val appInfo = try {
                // An uninstalled package makes this throw, which is caught and reported as the
                // load failure.
                pm.getApplicationInfo(model.name, 0)
            } catch (e: Exception) {
                callback.onLoadFailed(e)
                return
            }

            val icon = try {
                pm.getApplicationIcon(appInfo)
            } catch (e: Exception) {
                callback.onLoadFailed(e)
                return
            }

            callback.onDataReady(icon)
        }

        class PackageNameIconFetcher(context: Context, model: AppTarget) : AbstractAppIconFetcher(context, model)

        class ApplicationInfoIconFetcher(context: Context, model: AppTarget) : AbstractAppIconFetcher(context, model) {
            override fun loadData(
                priority: Priority,
                callback: DataFetcher.DataCallback<in Drawable>
            ) {
                val pm = context.packageManager
                val applicationInfo = model.appInfo

                // The return inside let is a non-local return from loadData, so a failed icon
                // lookup ends the load after its failure callback.
                val ret = applicationInfo?.let {
                    try {
                        pm.getApplicationIcon(it)
                    } catch (e: Exception) {
                        callback.onLoadFailed(e)
                        return
                    }
                }

                // ret is null only when appInfo was null at this point, which is reported as a
                // failure rather than returning no data.
                if (ret == null) {
                    callback.onLoadFailed(
                        RuntimeException(
                            ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO.oOOOoOOO(byteArrayOf(), 210)
                        )
                    )
                } else {
                    callback.onDataReady(ret)
                }
            }
        }

        class ArchiveIconFetcher(context: Context, model: AppTarget) : AbstractAppIconFetcher(context, model) {
            override fun loadData(
                priority: Priority,
                callback: DataFetcher.DataCallback<in Drawable>
            ) {
                val apkPath = model.label
                val pm = context.packageManager

                val info = try {
                    // A file that cannot be parsed as a package gives null here rather than an
                    // exception, which the next check handles.
                    pm.getPackageArchiveInfo(apkPath, 0)
                } catch (e: Exception) {
                    callback.onLoadFailed(e)
                    return
                }

                val appInfo = info?.applicationInfo
                if (appInfo == null) {
                    callback.onLoadFailed(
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
                    callback.onLoadFailed(e)
                    return
                }

                callback.onDataReady(icon)
            }
        }
    }

    /**
     * teardown is empty because each built loader keeps only the context and no shared state.
     */
    class Factory(private val appContext: Context) : ModelLoaderFactory<AppTarget, Drawable> {

        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<AppTarget, Drawable> {
            return AppIconLoader(appContext)
        }

        override fun teardown() {}
    }
}
