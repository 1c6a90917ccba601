/*
 * This is the generic base of the Kuaishou ad agents. load turns the item's slot id into a scene
 * and hands it to the subclass's request, whose SDK listener calls back into loaded or failed. The
 * first ad of each fill is kept per item id in loadedAds, which open, close and clearTimeout read
 * or drop. Subclasses that can display their ad override show; the others keep the empty default.
 */
package kuaishou.ad.agent.impl;

import android.app.Activity;
import android.util.SparseArray;

import com.kwad.sdk.api.KsScene;

import java.util.List;

import ad.core.slot.AdContext;
import ad.core.slot.AdItem;

/**
 * What the Kuaishou agents share: the SDK scene for an ad item's slot, the ad loaded for each item,
 * and the answers to the item (loaded, failed, shown, closed).
 */
abstract class KsAgent<T> {
    /**
     * Keyed by item id, it holds at most one ad per item; a later load for the same id overwrites
     * the earlier ad.
     */
    final SparseArray<T> loadedAds = new SparseArray<>();

    /** The scene for a slot id; null when the id is no number. */
    static KsScene sceneFor(String posId) {
        try {
            // For example, "123" gives a scene for slot 123. Text such as "abc", an empty or null
            // id, or a number beyond the long range throws, and the method yields null.
            return new KsScene(Long.parseLong(posId));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public void load(AdItem adItem) {
        KsScene scene = sceneFor(adItem.getPosId());
        if (scene == null) {
            // A slot id that is not a number fails before any SDK call, with an empty code and the
            // slot id as the message.
            adItem.onLoadError("", adItem.getPosId());
            return;
        }
        request(scene, adItem);
    }

    /** Asks the SDK for the item's ad; the answer comes back through {@link #loaded} or {@link #failed}. */
    abstract void request(KsScene scene, AdItem adItem);

    void loaded(AdItem adItem, List<T> ads) {
        // An empty or null list, or a null first element, counts as no fill. Only the first ad is
        // kept and any others are dropped.
        if (ads == null || ads.isEmpty() || ads.get(0) == null) {
            adItem.onNoAdError("", "");
            return;
        }
        loadedAds.put(adItem.getId(), ads.get(0));
        adItem.onAdLoaded();
    }

    void failed(AdItem adItem, int code, String msg) {
        // Removing the earlier ad means a failed reload leaves nothing for open to show.
        loadedAds.remove(adItem.getId());
        adItem.onLoadError(String.valueOf(code), msg);
    }

    public void open(AdItem adItem, AdContext adContext) {
        T ad = loadedAds.get(adItem.getId());
        Activity activity = adContext == null ? null : adContext.getActivity();
        // Both a stored ad and an activity are needed; otherwise onShowError is reported and
        // nothing is shown.
        if (ad == null || activity == null) {
            adItem.onShowError("", "");
            return;
        }
        show(ad, adItem, activity, adContext);
        // Exposure is reported as soon as show returns, without waiting for any SDK event.
        adItem.onAdExpose();
    }

    /** Shows a loaded ad over the activity. */
    void show(T ad, AdItem adItem, Activity activity, AdContext adContext) {
    }

    public void close(AdItem adItem) {
        // The ad is removed before onAdClose, so a second open for this item reports onShowError.
        loadedAds.remove(adItem.getId());
        adItem.onAdClose();
    }

    public void clearTimeout(AdItem adItem) {
        // Drops the item's ad without calling anything on the item.
        loadedAds.remove(adItem.getId());
    }
}
