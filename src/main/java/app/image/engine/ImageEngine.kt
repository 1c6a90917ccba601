package app.image.engine

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/** The app's name for Glide's entry point (the served Glide does the loading). */
object ImageEngine {
    @JvmStatic
    fun with(context: Context): RequestManager = Glide.with(context)
}
