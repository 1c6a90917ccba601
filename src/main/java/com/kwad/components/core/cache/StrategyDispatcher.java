/*
 * Picks a cache strategy for each ad request and runs it on a pooled thread. A lazily built
 * singleton holds three strategies keyed 0, 1 and 2. dispatchRequest submits a task that loads the
 * position's CacheConfig, posts the debug toast to the UI thread, chooses a strategy and prepares
 * the request handler. It then sets a cache tag from the strategy name, reports the scene and
 * executes the strategy.
 */
package com.kwad.components.core.cache;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.stringguard.runtime.StringUtil;
import com.kwad.components.core.request.AdRequestHandler;
import com.kwad.components.core.request.model.AdRequest;
import com.kwad.sdk.commercial.scene.SceneReporter;
import com.kwad.sdk.components.ComponentRegistry;
import com.kwad.sdk.core.threads.GlobalThreadPools;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.ThreadUtils;

import stringcrypt.protect.runtime.decode.core.StringDecoder;

/**
 * 缓存策略分发者
 * 负责 判断和分发策略
 */
public class StrategyDispatcher {

    /**
     * Cache strategy map.
     */
    @NonNull
    private final SparseArray<CacheStrategy> strategies;

    /**
     * Private constructor.
     */
    private StrategyDispatcher() {
        // Keys match CacheConfig.getStrategy codes: 0 default, 1 offline, 2 reload.
        strategies = new SparseArray<>();
        strategies.append(0, new DefaultCacheStrategy());
        strategies.append(1, new OfflineCacheStrategy());
        strategies.append(2, new ReloadCacheStrategy());
    }

    private static volatile StrategyDispatcher instance;

    /**
     * Gets the current instance.
     *
     * @return the current instance
     */
    public static StrategyDispatcher getInstance() {
        if (instance == null) {
            synchronized (StrategyDispatcher.class) {
                if (instance == null) {
                    instance = new StrategyDispatcher();
                }
            }
        }
        return instance;
    }

    /**
     * Starts true so the first call probes; once the class lookup fails, it stays false and later
     * calls return false without probing again.
     */
    private static boolean classFound = true;

    // 检测组件是否被禁用以及目标类是否存在，找不到时不再重复检测
    private static boolean probeClass() {
        if (!classFound) {
            return false;
        }
        try {
            // A disabled component returns false without changing classFound, so it is checked
            // again on the next request.
            if (ComponentRegistry.isDisabled(StringDecoder.decode(new byte[]{}, 56))) {
                return false;
            }
            Class.forName(StringDecoder.decode(new byte[]{}, 20));
            classFound = true;
        } catch (ClassNotFoundException e) {
            classFound = false;
        }
        return classFound;
    }


    public final void dispatchRequest(final AdRequest adRequest) {
        //这将把请求分派给各自的策略。
        GlobalThreadPools.ID().submit(new Task() {
            @Override
            public final void doTask() {
                CacheStrategy strategy;
                // getByPosId is marked as worker-thread work, so it runs inside the pooled task
                // rather than on the caller's thread.
                CacheConfig config = CacheConfig.getByPosId(adRequest.getPosId());
                ThreadUtils.runOnUiThread(new Task() {
                    @Override
                    public void doTask() {
                        CacheDebugLogger.logCacheStrategy(config);
                    }
                });
                // Strategy 0 is chosen when the probe fails or when a position-specific config has
                // caching off; the shared default skips the enable check and uses its own code,
                // which is 0.
                if (!isClassAvailable() || (!config.isDefault() && !config.isEnable())) {
                    strategy = strategies.get(0);
                } else {
                    strategy = strategies.get(config.getStrategy());
                }
                // An unknown code such as 5 gets null from the SparseArray and falls back to
                // strategy 1.
                if (strategy == null) {
                    //默认为离线
                    strategy = strategies.get(1);
                }
                AdRequestHandler adRequestHandler = adRequest.getRequestHandler();
                if (adRequestHandler != null) {
                    strategy.getName();
                    adRequestHandler.prepare();
                }
                // The cache tag is set on the request before the scene report and before execute
                // runs.
                runStrategy(adRequest, strategy);
                SceneReporter.reportWithParam(
                        adRequest.sceneInfo.adScene, adRequest.getRequestId());
                strategy.execute(adRequest);
            }
        });
    }

    private boolean isClassAvailable() {
        return probeClass();
    }


    private void runStrategy(@NonNull AdRequest adRequest, CacheStrategy cacheStrategy) {
        applyScene(adRequest, cacheStrategy);
    }

    //根据策略名设置缓存标记
    private static void applyScene(@NonNull AdRequest adRequest, CacheStrategy cacheStrategy) {
        final String name = cacheStrategy.getName();
        final char c;
        // Matches the name by hash and confirms it with equals. If equals fails inside a case,
        // control falls through to the next case and finally to default, so any name matching
        // neither string ends with c = 65535.
        switch (name.hashCode()) {
            case -1324266411:
                if (name.equals(StringUtil.decode(new byte[]{}, 42))) {
                    c = 1;
                    break;
                }

            case 1058438662:
                if (name.equals(StringUtil.decode(new byte[]{}, 138))) {
                    c = 0;
                    break;
                }

            default:
                c = 65535;
                break;
        }

        // 0 and 1 each select their own cache tag; any other value selects the fallback tag.
        switch (c) {
            case 0:
                adRequest.setCacheTag(StringDecoder.decode(new byte[]{}, 65));
                break;
            case 1:
                adRequest.setCacheTag(StringDecoder.decode(new byte[]{}, 29));
                break;
            default:
                adRequest.setCacheTag(StringDecoder.decode(new byte[]{}, 16));
        }
    }
}
