package ad.express.interstitial;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

import app.image.loader.ImageEngine;
import app.image.loader.ImageRequest;

public class UrlImageView
extends AppCompatImageView {
    public String imageUrl;
    public int imageType;
    public int defaultImageType = 1;

    public UrlImageView(Context context) {
        super(context);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (this.imageUrl != null) {
            ImageRequest loader = this.imageType == this.defaultImageType ? ImageEngine.getInstance(this).getLoader().load(this.imageUrl) : ImageEngine.getInstance(this).load(this.imageUrl).getTask().getRenderer();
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
