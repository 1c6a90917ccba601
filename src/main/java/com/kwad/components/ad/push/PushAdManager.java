/*
 * Tracks which ad providers and proxy pages are alive, and runs pending push-ad tasks once none of
 * them blocks a push. Providers register through attach. onAttach then records the provider and,
 * when pushing is allowed, creates a PushAdTask that preloads a push ad. onDetach drops the
 * provider, forwards the detach to every task and unregisters the listener. Whenever the last
 * proxy goes away or a push-style ad detaches, updatePushState asks every pending task to schedule
 * a show if the manager is idle.
 */
package com.kwad.components.ad.push;

import com.k.y.lerq;
import com.kwad.components.core.internal.api.AdLifecycleListener;
import com.kwad.components.core.internal.api.AdTemplateProvider;
import com.kwad.components.core.proxy.AdProxy;
import com.kwad.components.core.proxy.ProxyLifecycleListener;
import com.kwad.components.core.proxy.ProxyManager;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

public class PushAdManager implements AdLifecycleListener {
    private static volatile PushAdManager sInstance;
    /**
     * Shared dummy value, because both weak maps are used only as sets of their keys.
     */
    private static final Object PLACEHOLDER = new Object();

    // 当前有哪些广告
    private Map<AdTemplateProvider, Object> adProviders = new WeakHashMap<>();

    // 有哪些广告样式
    private Set<Integer> pushAdStyles = new HashSet<>();

    // 有哪些未完成的任务
    private List<PushAdTask> pushTasks = new ArrayList<>();

    /**
     * Live proxy pages with weak keys, so a proxy that is garbage collected drops out even without
     * onProxyRemoved.
     */
    private Map<AdProxy, Object> proxyMap = new WeakHashMap<>();

    private PushAdManager() {
        ProxyManager.getInstance().addListener(proxyListener);
        // Styles 2, 3, 13 and 6 count as push styles. While any attached ad has one of them,
        // isIdle reports false.
        pushAdStyles.add(2);
        pushAdStyles.add(3);
        pushAdStyles.add(13);
        pushAdStyles.add(6);
    }

    private boolean isPushStyle(AdTemplate adTemplate) {
        if (adTemplate == null) {
            return false;
        }
        int adStyle = adTemplate.adStyle;
        return pushAdStyles.contains(adStyle);
    }

    private ProxyLifecycleListener proxyListener = new ProxyLifecycleListener() {
        @Override
        public final void onProxyAdded(AdProxy proxy) {
            super.onProxyAdded(proxy);
            proxyMap.put(proxy, PLACEHOLDER);
        }

        @Override
        public final void onProxyRemoved(AdProxy proxy) {
            super.onProxyRemoved(proxy);
            proxyMap.remove(proxy);

            // Only removing the last proxy can make the manager idle from the proxy side, so the
            // state is rechecked only then.
            if (proxyMap.isEmpty()) {
                PushAdManager.this.updatePushState();
            }
        }
    };

    private void onAdAttached(AdTemplateProvider provider) {
        adProviders.put(provider, PLACEHOLDER);

        // The provider is recorded above even when pushing is disabled, so a push-style ad still
        // blocks isIdle without owning a task.
        if (!isPushEnabled(provider)) {
            return;
        }

        PushAdTask task = new PushAdTask(provider);
        task.preloadAds();
        pushTasks.add(task);
    }

    private void onAdDetached(AdTemplateProvider provider) {
        adProviders.remove(provider);

        for (PushAdTask task : pushTasks) {
            task.onAdDetached(provider);
        }

        // Detaching a push-style ad may free the manager, so idle state is recomputed. Other
        // styles never block isIdle and need no recheck.
        if (isPushStyle(provider.getAdTemplate())) {
            updatePushState();
        }
    }

    /**
     * Double-checked lazy singleton. The volatile field makes a fully built instance visible to
     * threads that skip the lock.
     */
    public static PushAdManager getInstance() {
        if (sInstance == null) {
            synchronized (PushAdManager.class) {
                if (sInstance == null) {
                    sInstance = new PushAdManager();
                }
            }
        }
        return sInstance;
    }

    private synchronized void updatePushState() {
        boolean idle = isIdle();
        LogManager.debug(oOOOoOOO.oOOOoOOO(new byte[]{}, 155), lerq.oOOOoOOO(new byte[]{}, 149) + idle);
        // When not idle, nothing is scheduled. The next proxy removal or push-style detach
        // triggers another check.
        if (idle) {
            for (PushAdTask task : pushTasks) {
                task.scheduleShow();
            }
        }
    }

    private static boolean isPushEnabled(AdTemplateProvider provider) {
        // Both the provider's flag and the ad info's push switch must allow pushing, otherwise no
        // task is created.
        if (provider.supportPushAd()) {
            return AdInfoHelper.shouldShowAdPush(AdTemplateHelper.getAdInfo(provider.getAdTemplate()));
        }
        return false;
    }

    @Override
    public final void onAttach(AdTemplateProvider provider) {
        onAdAttached(provider);
    }

    @Override
    public final void onDetach(AdTemplateProvider provider) {
        onAdDetached(provider);
        // The listener is removed after the detach handling, so this provider sends no further
        // callbacks.
        detach(provider);
    }

    /**
     * 没有推送样式的广告且没有代理页面时返回 true
     */
    public final synchronized boolean isIdle() {
        // One attached ad of style 3 makes this false whatever the proxies are. If only ads of
        // other styles are attached and no proxy exists, it returns true.
        for (AdTemplateProvider provider : adProviders.keySet()) {
            if (isPushStyle(provider.getAdTemplate())) {
                return false;
            }
        }
        return proxyMap.isEmpty();
    }

    public final void attach(AdTemplateProvider provider) {
        if (provider != null) {
            provider.addLifecycleListener(this);
        }
    }

    public final void detach(AdTemplateProvider provider) {
        if (provider != null) {
            provider.removeLifecycleListener(this);
        }
    }

    /**
     * A task calls this after its dialog is dismissed. A null task is ignored.
     */
    public final void removeTask(PushAdTask task) {
        if (task != null) {
            pushTasks.remove(task);
        }
    }
}
