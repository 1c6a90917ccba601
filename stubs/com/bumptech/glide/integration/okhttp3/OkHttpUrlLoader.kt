// Stand-in for Glide's OkHttp integration (okhttp3-integration, not served): URL loads through the client it is given.
package com.bumptech.glide.integration.okhttp3

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import java.io.IOException
import java.io.InputStream
import okhttp3.Call
import okhttp3.Request
import okhttp3.Response

class OkHttpUrlLoader(private val client: Call.Factory) : ModelLoader<GlideUrl, InputStream> {

    override fun handles(model: GlideUrl): Boolean = true

    override fun buildLoadData(model: GlideUrl, width: Int, height: Int, options: Options) =
        ModelLoader.LoadData(model, Fetcher(client, model))

    private class Fetcher(private val client: Call.Factory, private val url: GlideUrl) : DataFetcher<InputStream> {
        private var call: Call? = null
        private var response: Response? = null

        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
            val builder = Request.Builder().url(url.toStringUrl())
            url.headers.forEach { (k, v) -> builder.addHeader(k, v) }
            try {
                // Runs the call synchronously with execute, where Glide's OkHttp fetcher enqueues
                // it and answers from OkHttp's callback.
                val r = client.newCall(builder.build()).also { call = it }.execute().also { response = it }
                // A failed status gives a plain IOException naming the code, not Glide's
                // HttpException.
                if (r.isSuccessful) callback.onDataReady(r.body!!.byteStream())
                else callback.onLoadFailed(IOException("HTTP " + r.code))
            } catch (e: IOException) {
                callback.onLoadFailed(e)
            }
        }

        override fun cleanup() { response?.close() }
        override fun cancel() { call?.cancel() }
        override fun getDataClass(): Class<InputStream> = InputStream::class.java
        override fun getDataSource(): DataSource = DataSource.REMOTE
    }

    class Factory(private val client: Call.Factory) : ModelLoaderFactory<GlideUrl, InputStream> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<GlideUrl, InputStream> = OkHttpUrlLoader(client)
        override fun teardown() {}
    }
}
