/*
 * Image view that loads a remote URL with Glide on the next layout pass after setImageUrl, then
 * clears the URL so later layouts do not load it again.
 */
package com.talmetec;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

public class RemoteImageView extends androidx.appcompat.widget.AppCompatImageView {
    public RemoteImageView(Context context) {
        super(context);
    }

    public RemoteImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RemoteImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A type equal to defaultType (1) loads a plain bitmap; any other value loads with centerCrop.
     */
    public int defaultType = 1;

    public int type;

    public String imageUrl;

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The URL is cleared right after the load is queued, so each setImageUrl triggers at most
        // one load.
        if(imageUrl != null) {
            (type == defaultType?
                    Glide.with(RemoteImageView.this).asBitmap().load(imageUrl):
                    Glide.with(RemoteImageView.this).load(imageUrl).centerCrop()).into(RemoteImageView.this);
            imageUrl = null;
        }
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }

    public void setImageType(int type) {
        this.type = type;
    }
    /**
     * This does not request a layout, so the load waits for the next layout pass; set the type
     * first, because onLayout reads it at that time.
     */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;

    }
}
