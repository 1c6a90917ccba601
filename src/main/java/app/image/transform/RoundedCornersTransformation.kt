/*
 * Clips a Glide-loaded bitmap to a rounded rectangle whose four corners each get their own radius,
 * given in dp. The constructor converts each radius to whole pixels once, and those pixel values
 * drive equality and drawing. A string key built from the raw dp values feeds hashing and the
 * disk-cache digest. transform paints the source through a bitmap shader into a pooled bitmap of
 * the same size, filling only the rounded path.
 */
package app.image.transform

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader

import java.security.MessageDigest

import app.common.util.text.codec.StringDecoder
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation as Transformation
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.Key

class RoundedCornersTransformation(
    context: Context, topLeft: Float = 0f, bottomLeft: Float = 0f, topRight: Float = 0f, bottomRight: Float = 0f)
    : Transformation() {

    private val keyBytes: ByteArray
    /**
     * The decoded prefix is followed by the dp values in the order topLeft, topRight, bottomLeft,
     * bottomRight, not the pixel radii.
     */
    private val cacheKey = StringDecoder.decode(byteArrayOf(), 108) + topLeft + topRight + bottomLeft + bottomRight

    private val topLeftRadius = dpToPx(context, topLeft).toFloat()
    private val topRightRadius = dpToPx(context, topRight).toFloat()
    private val bottomLeftRadius = dpToPx(context, bottomLeft).toFloat()
    private val bottomRightRadius = dpToPx(context, bottomRight).toFloat()


    init {
        // Encoded once here, so each call to updateDiskCacheKey feeds the same bytes to the
        // digest.
        keyBytes = cacheKey.toByteArray(Key.CHARSET)
    }


    override fun equals(other: Any?) = other is RoundedCornersTransformation && topLeftRadius == other.topLeftRadius &&
                                       topRightRadius == other.topRightRadius && bottomLeftRadius == other.bottomLeftRadius &&
                                       bottomRightRadius == other.bottomRightRadius


    override fun hashCode() = cacheKey.hashCode() + topLeftRadius.hashCode() + topRightRadius.hashCode() +
                              bottomLeftRadius.hashCode() + bottomRightRadius.hashCode()


    /**
     * outWidth and outHeight are not read, so the result always has the source bitmap's
     * dimensions.
     */
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height

        val bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888).apply {
            // drawPath writes nothing outside the rounded path, so alpha is what lets the corners
            // show as transparent.
            setHasAlpha(true)
        }

        val canvas = Canvas(bitmap)

        val paint = Paint().apply {
            isAntiAlias = true
            shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }

        val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        // Corner radii pairs in Path order: top-left, top-right, bottom-right, bottom-left
        val radius = FloatArray(8).apply {
            this[0] = topLeftRadius
            // Each corner uses the same x and y radius, which gives circular rather than
            // elliptical arcs.
            this[1] = topLeftRadius

            this[2] = topRightRadius
            this[3] = topRightRadius

            this[4] = bottomRightRadius
            this[5] = bottomRightRadius

            this[6] = bottomLeftRadius
            this[7] = bottomLeftRadius
        }

        Path().apply {
            addRoundRect(rect, radius, Path.Direction.CW)
            canvas.drawPath(this, paint)
        }

        return bitmap
    }


    override fun updateDiskCacheKey(digest: MessageDigest) = digest.update(keyBytes)


    /**
     * Adding 0.5 before truncation rounds to the nearest pixel for non-negative input; for
     * example, 4dp at density 2.625 gives 10.5 + 0.5 = 11.
     */
    fun dpToPx(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
