/*
 * Declares how callers register a ViewHolderCallback for a string area id tied to a
 * LifecycleOwner, through four observe variants, two of which also take an ActivityHost and one an
 * Ad. It also declares how to preload several area ids at once and how to ask whether one is
 * loaded.
 */
package app.events;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import app.ui.host2.ActivityHost;
import ads.render.Ad;

/**
 * 组件加载器接口
 */
public interface ComponentLoader {
    void observe(LifecycleOwner owner, String areaId, ViewHolderCallback callback);

    void observeOnce(LifecycleOwner owner, String areaId, ViewHolderCallback callback);

    void observeWithPolicy(final LifecycleOwner lifecycleOwner, String areaId, ActivityHost spec, ViewHolderCallback callback);

    void observeWithFilter(final LifecycleOwner lifecycleOwner, String areaId, ActivityHost spec,
                           final Ad filter, ViewHolderCallback callback);

    void preload(Context context, final String... areaIds);

    boolean isLoaded(String areaId);
}
