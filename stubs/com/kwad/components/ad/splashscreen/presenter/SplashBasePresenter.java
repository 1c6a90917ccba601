// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.splashscreen.presenter.SplashBasePresenter (SDK not served):
// a splash page presenter; its context is the splash page's caller context.
package com.kwad.components.ad.splashscreen.presenter;

import android.media.MediaPlayer;

import com.kwad.sdk.core.playback.MediaPlayListener;
import com.kwad.sdk.mvp.AdContext;
import com.kwad.sdk.mvp.Presenter;
import com.kwad.sdk.utils.TimerHelper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SplashBasePresenter extends Presenter {
    public SplashContext context;

    @Override
    public void onBind() {
        if (mCallerContext instanceof SplashContext) {
            context = (SplashContext) mCallerContext;
        }
    }

    public static class SplashContext extends AdContext {
        public MediaPlayer mMediaPlayer;
        public TimerHelper mTimerHelper;
        public final EventDispatcher mEventDispatcher = new EventDispatcher();

        public void notifySkip() {
        }

        public void notifyTimeChanged(int remainingSeconds) {
        }

        public void finishSplash() {
        }
    }

    public static class EventDispatcher {
        private final List<MediaPlayListener> listeners = new CopyOnWriteArrayList<>();

        public void addListener(MediaPlayListener listener) {
            listeners.add(listener);
        }

        public void removeListener(MediaPlayListener listener) {
            listeners.remove(listener);
        }
    }
}
