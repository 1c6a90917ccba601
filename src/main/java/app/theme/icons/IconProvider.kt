/*
 * Hands out two fixed app drawables through DrawableProvider, using a Context that init must store
 * before either getter runs.
 */
package app.theme.icons

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.ui.mapper.DrawableProvider
import com.dkj.wfmrmfl.R

class IconProvider : DrawableProvider {
    private lateinit var context: Context

    override fun init(context: Context?) {
        // A null context fails here with a NullPointerException.
        this.context = context!!
    }

    override fun getIconDrawable(): Drawable {
        return ContextCompat.getDrawable(context, R.drawable.j2)!!
    }

    override fun getBackgroundDrawable(): Drawable {
        return ContextCompat.getDrawable(context, R.drawable.wqe)!!
    }
}
