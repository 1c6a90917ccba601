/*
 * Forwards device motion to native ad views and listeners. A ShakeDetector drives angle updates
 * for registered views, and on each detected shake only the qualifying view nearest the vertical
 * centre of the screen gets the angle; the detector is reset 500 ms later. A RotationDetector
 * drives rotate events for registered listeners: the first registration creates it, later ones
 * update its settings, and onResume/onPause start and stop it. One shared instance is reached
 * through getInstance. Both registries are CopyOnWriteArrayLists, so they can change while
 * callbacks iterate over them.
 */
package com.kwad.components.ad.nativead;

import android.content.Context;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.View;

import com.strings.cipher.StringCipher;
import com.kwad.sdk.core.config.SdkConfigHelper;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.sensor.RotationCallback;
import com.kwad.sdk.core.sensor.RotationDetector;
import com.kwad.sdk.core.sensor.ShakeCallback;
import com.kwad.sdk.core.sensor.ShakeDetector;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.ThreadUtils;
import com.kwad.sdk.utils.VisibilityUtils;
import com.kwad.sdk.view.util.ViewUtils;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import obfuscation.runtime.strings.decoder.impl.StringDecoder;

public final class NativeAdRotationManager {
    /**
     * Elapsed-realtime stamp of the last call that passed tryPassThrottle. It is static, so every
     * caller shares one window.
     */
    private static long lastThrottleTime;
    /**
     * Views that receive angle updates. Each entry holds its view weakly, so a registration does
     * not keep a detached view alive.
     */
    private CopyOnWriteArrayList<ViewEntry> viewEntries = new CopyOnWriteArrayList<>();
    private ShakeDetector rotationSensor;
    private int screenHeight;

    public static CopyOnWriteArrayList getViewEntries(NativeAdRotationManager nativeAdRotationManager) {
        return nativeAdRotationManager.viewEntries;
    }

    private RotationDetector rotateTracker;

    public static ShakeDetector getRotationSensor(NativeAdRotationManager nativeAdRotationManager) {
        return nativeAdRotationManager.rotationSensor;
    }

    /**
     * Returns true at most once per 500 ms and records the time whenever it does. For example, if
     * the last pass was at 1000, a call at 1400 gets false and a call at 1501 gets true and
     * becomes the new stamp. The inner block locks the class monitor that the static synchronized
     * method already holds, so re-entering it is allowed. elapsedRealtime counts from boot, so
     * wall-clock changes do not move the window.
     */
    public static synchronized boolean tryPassThrottle() {
        boolean z = false;
        synchronized (NativeAdRotationManager.class) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            if (elapsedRealtime - lastThrottleTime > 500) {
                z = true;
            }
            if (z) {
                lastThrottleTime = elapsedRealtime;
            }
        }
        return z;
    }

    private CopyOnWriteArrayList<RotateListenerHolder> listenerHolders = new CopyOnWriteArrayList<>();

    public static CopyOnWriteArrayList getListenerHolders(NativeAdRotationManager nativeAdRotationManager) {
        return nativeAdRotationManager.listenerHolders;
    }

    public interface AngleListener {
        void onAngleChanged(double d);
    }

    public interface RotateListener {
        void onRotate(String str);
    }

    /**
     * Pairs a listener with its view. Because the view is held through a WeakReference, it may
     * already be gone when read.
     */
    public static final class ViewEntry {
        private final AngleListener angleListener;
        private final WeakReference<View> viewRef;

        public ViewEntry(AngleListener angleListener2, View view) {
            this.viewRef = new WeakReference<>(view);
            this.angleListener = angleListener2;
        }

        public static AngleListener getAngleListener(ViewEntry viewEntry) {
            return viewEntry.angleListener;
        }

        public static WeakReference getViewRef(ViewEntry viewEntry) {
            return viewEntry.viewRef;
        }
    }

    /**
     * Holder-class singleton: the instance is created when InstanceHolder is first loaded.
     */
    public static final class InstanceHolder {
        private static final NativeAdRotationManager instance = new NativeAdRotationManager();

        public static NativeAdRotationManager getInstance() {
            return instance;
        }
    }

    /**
     * Pairs a RotateListener with the context it was registered from.
     */
    public static final class RotateListenerHolder {
        private RotateListener listener;
        private Context context;

        public RotateListenerHolder(RotateListener rotateListener, Context context2) {
            this.listener = rotateListener;
            this.context = context2;
        }

        public static RotateListener getListener(RotateListenerHolder rotateListenerHolder) {
            return rotateListenerHolder.listener;
        }
    }

    /**
     * Picks a single target for the angle. An entry counts only if its view still exists, has a
     * global visible rect and passes the configured minimum visible percentage. Its distance is
     * the smaller gap between the view's top or bottom edge and half the screen height. For
     * example, with screenHeight 2000 the centre is 1000, so a view spanning 900 to 1300 scores
     * min(100, 300) = 100 and beats a view spanning 200 to 700, which scores 300.
     */
    private void notifyMostVisibleView(double d) {
        if (!this.viewEntries.isEmpty()) {
            CopyOnWriteArrayList<ViewEntry> copyOnWriteArrayList = this.viewEntries;
            // The configured ratio is a fraction and is scaled here to a whole percent, so 0.5
            // becomes 50.
            int minVisiblePercent = (int) (SdkConfigHelper.getMinVisibleRatio() * 100.0f);
            int i = Integer.MAX_VALUE;
            ViewEntry viewEntry = null;
            ViewEntry viewEntry2 = null;
            for (ViewEntry viewEntry3 : copyOnWriteArrayList) {
                WeakReference viewRef = ViewEntry.getViewRef(viewEntry3);
                if (viewRef != null && viewRef.get() != null) {
                    Rect rect = new Rect();
                    if (((View) viewRef.get()).getGlobalVisibleRect(rect) && VisibilityUtils.isPercentVisible((View) viewRef.get(), minVisiblePercent)) {
                        int i2 = this.screenHeight / 2;
                        int min = Math.min(Math.abs(rect.top - i2), Math.abs(rect.bottom - i2));
                        if (min < i) {
                            viewEntry = viewEntry3;
                            i = min;
                        } else if (min == i) {
                            viewEntry2 = viewEntry3;
                        }
                    }
                }
            }
            // When a tie was recorded, the view of the pair with the larger top value, meaning the
            // one lower on screen, receives the angle.
            if (viewEntry != null) {
                if (viewEntry2 != null) {
                    Rect rect2 = new Rect();
                    ((View) ViewEntry.getViewRef(viewEntry).get()).getGlobalVisibleRect(rect2);
                    Rect rect3 = new Rect();
                    ((View) ViewEntry.getViewRef(viewEntry2).get()).getGlobalVisibleRect(rect3);
                    if (rect2.top < rect3.top) {
                        viewEntry = viewEntry2;
                    }
                }
                ViewEntry.getAngleListener(viewEntry).onAngleChanged(d);
            }
        }
    }

    public static NativeAdRotationManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public final void onResume(Context context) {
        try {
            if (this.rotateTracker != null) {
                this.rotateTracker.start(context);
            }
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void dispatchAngle(NativeAdRotationManager nativeAdRotationManager, double d) {
        nativeAdRotationManager.notifyMostVisibleView(d);
    }

    /**
     * The first registration creates the shared shake detector, using this call's threshold and
     * the screen height from this view's context; later calls reuse both. A null view or a view
     * without a context is ignored.
     */
    public final void registerView(float f, View view, AngleListener angleListener) {
        if (view != null && view.getContext() != null) {
            if (this.rotationSensor == null) {
                this.screenHeight = ViewUtils.getRealScreenHeight(view.getContext());
                startRotationSensor(f, view.getContext());
            }
            ViewEntry viewEntry = new ViewEntry(angleListener, view);
            this.viewEntries.add(viewEntry);
        }
    }

    /**
     * Removes every entry registered with this exact listener instance, compared by identity.
     * Removing inside the loop works because the copy-on-write iterator walks a snapshot.
     */
    public final void unregisterView(AngleListener angleListener) {
        Iterator it = this.viewEntries.iterator();
        while (it.hasNext()) {
            ViewEntry viewEntry = (ViewEntry) it.next();
            if (ViewEntry.getAngleListener(viewEntry) == angleListener) {
                this.viewEntries.remove(viewEntry);
            }
        }
        LogManager.debug(StringCipher.decrypt(new byte[0], 192), StringDecoder.decode(new byte[0], 156) + this.viewEntries.size());
    }

    /**
     * The entry list is replaced before the detector starts, so it starts out empty and the caller
     * adds its entry afterwards.
     */
    private void startRotationSensor(float f, Context context) {
        this.rotationSensor = new ShakeDetector(f);
        this.viewEntries = new CopyOnWriteArrayList<>();
        this.rotationSensor.setCallback(new ShakeCallback() {
            @Override
            public final void onShakeEnd() {
            }

            @Override
            public final void onShake(double d) {
                // After dispatching, a reset is scheduled 500 ms later so the detector can fire
                // again.
                if (NativeAdRotationManager.getViewEntries(NativeAdRotationManager.this) != null) {
                    NativeAdRotationManager.dispatchAngle(NativeAdRotationManager.this, d);
                    ThreadUtils.runDelayed(new Task() {
                        @Override
                        public final void doTask() {
                            LogManager.debug(StringDecoder.decode(new byte[0], 179), StringDecoder.decode(new byte[0], 249));
                            NativeAdRotationManager.getRotationSensor(NativeAdRotationManager.this).reset();
                        }
                    }, null, 500);
                }
            }
        });
        this.rotationSensor.setThreshold(f);
        this.rotationSensor.start(context);
    }

    /**
     * Only the first call creates the RotationDetector from its rotateInfo. Later calls just
     * update its settings, so the latest registration's info applies to every listener.
     */
    public final void registerRotateListener(AdMatrixInfo.RotateInfo rotateInfo, Context context, RotateListener rotateListener) {
        if (this.rotateTracker == null) {
            startRotateTracker(rotateInfo, context);
        } else {
            this.rotateTracker.updateRotateInfo(rotateInfo);
        }
        RotateListenerHolder rotateListenerHolder = new RotateListenerHolder(rotateListener, context);
        this.listenerHolders.add(rotateListenerHolder);
    }

    /**
     * Stops the rotation detector but not the shake detector. Exceptions from stopping, as from
     * starting in onResume, are reported rather than thrown.
     */
    public final void onPause(Context context) {
        try {
            if (this.rotateTracker != null) {
                this.rotateTracker.stop(context);
            }
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    /**
     * Removes every holder with this exact listener instance and skips null holders.
     */
    public final void unregisterRotateListener(RotateListener rotateListener) {
        Iterator it = this.listenerHolders.iterator();
        while (true) {
            if (it.hasNext()) {
                RotateListenerHolder rotateListenerHolder = (RotateListenerHolder) it.next();
                if (rotateListenerHolder != null && RotateListenerHolder.getListener(rotateListenerHolder) == rotateListener) {
                    this.listenerHolders.remove(rotateListenerHolder);
                }
            } else {
                break;
            }
        }
        LogManager.debug(StringCipher.decrypt(new byte[0], 203), StringDecoder.decode(new byte[0], 186) + this.listenerHolders.size());
    }

    /**
     * Creates the detector and starts it at once with the context of the first registration.
     */
    private void startRotateTracker(AdMatrixInfo.RotateInfo rotateInfo, Context context) {
        this.rotateTracker = new RotationDetector(rotateInfo);
        this.rotateTracker.setCallback(new RotationCallback() {
            @Override
            public final void onRotated(String str) {
                // Holders are visited in registration order.
                if (NativeAdRotationManager.getListenerHolders(NativeAdRotationManager.this) != null) {
                    Iterator it = NativeAdRotationManager.getListenerHolders(NativeAdRotationManager.this).iterator();
                    while (it.hasNext()) {
                        RotateListenerHolder rotateListenerHolder = (RotateListenerHolder) it.next();
                        if (!(rotateListenerHolder == null || RotateListenerHolder.getListener(rotateListenerHolder) == null)) {
                            RotateListenerHolder.getListener(rotateListenerHolder).onRotate(str);
                            // only the first valid listener is notified
                            return;
                        }
                    }
                }
            }

            @Override
            public final void onRotateSensorFailed() {
            }
        });
        this.rotateTracker.start(context);
    }
}
