package app.glide

import okhttp3.OkHttpClient

/** The one OkHttp client Glide's URL loads go through where [AppGlideModule] puts it in (Android 6 and older). */
private val glideClient: OkHttpClient by lazy { OkHttpClient() }

internal fun okHttpClient(): OkHttpClient = glideClient
