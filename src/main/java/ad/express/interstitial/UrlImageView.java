/*
 * An image view that loads a pending URL with Glide on its next layout pass. It loads a bitmap or
 * a center-cropped image depending on the type that was set.
 */
package ad.express.interstitial;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public class UrlImageView
extends AppCompatImageView {
    public String imageUrl;
    public int imageType;
    /**
     * An imageType equal to this value, 1 by default, selects the plain bitmap load; any other
     * type gets center-cropped.
     */
    public int defaultImageType = 1;

    public UrlImageView(Context context) {
        super(context);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The URL is cleared once loading starts, so later layouts do not reload it; setImageUrl
        // alone triggers nothing until the view is laid out again.
        if (this.imageUrl != null) {
            RequestBuilder<?> loader = this.imageType == this.defaultImageType ? Glide.with(this).asBitmap().load(this.imageUrl) : Glide.with(this).load(this.imageUrl).centerCrop();
            loader.into(this);
            this.imageUrl = null;
        }
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }
}
