/*
 * Holds a layout resource id, the ad's view and the ids of the child views a native ad layout
 * uses, such as title, icon, body, media and close. A Builder collects the values, either
 * inflating a layout from its id or wrapping an existing view, and build copies them into public
 * final ids; the view reference is shared, not copied.
 */
package app.ads.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.Collections;

public class NativeViewBinder {
    public final int layoutId;

    public final int closeId;

    public final int titleId;

    public final int iconId;

    public final int bodyId;

    public final int adLabelId;

    public final int mediaId;

    public final int ctaId;

    private View view;

    /**
     * Copies every builder value once, so later builder changes do not reach this binder, though
     * the View is the same object the builder holds.
     */
    private NativeViewBinder(@NonNull Builder builder) {
        this.layoutId = builder.layoutId;
        titleId = builder.titleId;
        mediaId = builder.mediaId;
        iconId = builder.iconId;
        bodyId = builder.bodyId;
        ctaId = builder.ctaId;
        closeId = builder.closeId;
        adLabelId = builder.adLabelId;
        view = builder.view;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public int getCloseId() {
        return closeId;
    }

    public int getIconId() {
        return iconId;
    }

    public int getBodyId() {
        return bodyId;
    }

    public int getAdLabelId() {
        return adLabelId;
    }

    public int getMediaId() {
        return mediaId;
    }

    public int getTitleId() {
        return titleId;
    }

    public int getCtaId() {
        return ctaId;
    }

    public View getView() {
        return view;
    }

    public static final class Builder {
        /**
         * Fixed at construction; it is 0 when the builder wraps an existing view.
         */
        private final int layoutId;

        /**
         * Each child id below stays 0 unless its setter is called.
         */
        private int closeId;

        private int titleId;

        private int iconId;

        private int bodyId;

        private int adLabelId;

        private int mediaId;

        private int ctaId;

        private View view;

        public Builder(Context context, int layoutId) {
            Collections.emptyMap();
            this.layoutId = layoutId;
            // Inflates with a null parent and attachToRoot false, so the view starts detached and
            // layout params on the XML root are not applied until it is added to a parent.
            view = LayoutInflater.from(context).inflate(layoutId, null, false);
        }

        public Builder(View view) {
            Collections.emptyMap();
            layoutId = 0;
            this.view = view;
        }

        @NonNull
        public final Builder setAdLabelId(int adLabelId) {
            this.adLabelId = adLabelId;

            return this;
        }

        @NonNull
        public final Builder setCtaId(int ctaId) {
            this.ctaId = ctaId;

            return this;
        }

        @NonNull
        public final Builder setTitleId(int titleId) {
            this.titleId = titleId;

            return this;
        }

        @NonNull
        public final Builder setIconId(int iconId) {
            this.iconId = iconId;

            return this;
        }

        @NonNull
        public final Builder setBodyId(int bodyId) {
            this.bodyId = bodyId;

            return this;
        }

        @NonNull
        public final NativeViewBinder build() {
            // Each call makes a new binder with the current values, so one builder can yield
            // several binders that share the same View.
            return new NativeViewBinder(this);
        }

        @NonNull
        public final Builder setMediaId(int mediaId) {
            this.mediaId = mediaId;

            return this;
        }

        @NonNull
        public final Builder setCloseId(int closeId) {
            this.closeId = closeId;

            return this;
        }
    }
}
