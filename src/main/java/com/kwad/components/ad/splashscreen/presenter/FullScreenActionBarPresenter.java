/*
 * Shows the full-screen action bar on bind when the ad info asks for the full-screen splash style,
 * and hides it otherwise. In that case it attaches an ActionBarHelper to the view, with this
 * presenter as the click listener. onCreate must run before onBind, because onBind uses the view
 * that onCreate looks up. Normal clicks always go to the context's click handler. Fallback clicks
 * go there only when the template enables full screen, a flag that onBind caches.
 */
package com.kwad.components.ad.splashscreen.presenter;

import android.view.View;

import com.kwad.components.ad.splashscreen.SplashPageController;
import com.dkj.wfmrmfl.R;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.adinfo.AdResponseHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.widget.ActionBarClickListener;
import com.kwad.sdk.widget.ActionBarHelper;
import com.strings.codec.ByteStringDecoder;

import text.runtime.strings.codec.decoder.StringDecoder;

public final class FullScreenActionBarPresenter extends SplashBasePresenter implements ActionBarClickListener {
    private View fullScreenView;
    private boolean fullScreenSupported;

    @Override
    public final void onBind() {
        super.onBind();
        if (this.context != null) {
            // Cached for onActionBarFallbackClick; if context is null this stays false and
            // fallback clicks are dropped.
            this.fullScreenSupported = AdResponseHelper.isFullScreenEnabled(this.context.mAdTemplate);
            boolean isFullScreenStyle = SplashPageController.isFullScreenStyle(AdTemplateHelper.getAdInfo(this.context.mAdTemplate));
            this.fullScreenView.setVisibility(isFullScreenStyle ? View.VISIBLE : View.GONE);
            if (isFullScreenStyle) {
                // The helper is built only for its side effect of wiring the view to this
                // listener, so the instance is not kept.
                new ActionBarHelper(this.fullScreenView.getContext(), this.fullScreenView, this);
            }
        }
    }

    @Override
    public final void onActionBarClick(View view) {
        // Same handler call as the fallback path, apart from the third argument: 53 here, 153
        // there.
        this.context.handleClick(1, view.getContext(), 53, 2);
    }

    @Override
    public final void onActionBarFallbackClick(View view) {
        LogManager.debug(ByteStringDecoder.decode(new byte[]{}, 243), StringDecoder.decode(new byte[]{}, 51) + this.fullScreenSupported);
        // Fallback clicks are ignored unless the template enabled full screen when onBind ran.
        if (!this.fullScreenSupported) {
            return;
        }
        this.context.handleClick(1, view.getContext(), 153, 2);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.fullScreenView = findViewById(R.id.ksad_splash_actionbar_full_screen);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
    }
}
