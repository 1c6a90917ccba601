/*
 * Resolves one request to its target links and sends it on. start picks one of two paths: with an
 * explicit target, launchWithResolver hands the request to a RequestStep from the Router;
 * otherwise showPendingChoices queues work that builds a map from request to DeepLink and
 * dispatches each entry. buildTargetMap either wraps an Intent extra that some activity can
 * handle, or filters the candidates from collectCandidates, which are sorted by PriorityComparator
 * and thinned by type. When several candidates exist, withSuffix clones the request with a
 * numbered id, so each map key is a separate request.
 */
package app.activityresult.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Parcelable;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.kit.strings.StringCipher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.base.codec.StringDecoder;
import app.core.util.Logger2;
import app.core.util.UriUtils;
import app.route.core.Router;
import app.route.spi.DeepLink;
import app.route.spi.IntentQuery;

/**
 * Resolves the target links of one request and dispatches the request to them.
 */
public class ResolveSession {

    /**
     * The request being resolved; code here also changes it (cacheEnabled, extras, retries).
     */
    public ImageRequestBuilder request;
    /**
     * Optional; when null, launchWithResolver prepares the request through ItemBinding instead of
     * wrapping it in an AdSdkManagerStep.
     */
    public OptionBinding callback;

    /**
     * Only assigns the two fields; neither argument is checked, and start reads request at once.
     */
    @NonNull
    public static ResolveSession create(ImageRequestBuilder req, OptionBinding callback) {
        ResolveSession session = new ResolveSession();
        session.request = req;
        session.callback = callback;
        return session;
    }

    public void start() {
        Logger2.getInstance().debug(StringDecoder.decode(new byte[]{}, 140));
        Logger2.getInstance().debug(StringDecoder.decode(new byte[]{}, 104), request.getRequestId(), request.getUri(), (callback != null));
        // A non-null target skips link resolution entirely.
        if (request.target != null) {
            launchWithResolver();
        } else {
            showPendingChoices();
        }
    }

    public final void launchWithResolver() {
        RequestStep step = Router.getRouteFactory(RequestStep.class).create();
        // With no RequestStep from the factory, nothing is executed and callback is never invoked.
        if (step == null) {
            return;
        }
        // The group holds only this request, with -1 as its count, unlike the 0 or map size used
        // in showPendingChoices.
        MultiRequest multi = new MultiRequest(request, Collections.singleton(request), -1, callback);
        AdSdkManagerStep manager = (callback != null) ? new AdSdkManagerStep(this, multi) : null;
        if (callback == null) {
            ItemBinding.prepare(request);
        }
        // manager is null exactly when callback is null.
        step.execute(request, request.target, manager);
    }

    public final void showPendingChoices() {
        RequestQueueRunner.enqueueDefault(request, new AdReporter.Callback() {
            @Override
            public void run() {
                // Caching is switched off before resolution, and the URI query parameters are
                // merged into the extras before buildTargetMap runs and before dispatch.
                request.cacheEnabled = false;
                UriUtils.copyToBundle(request.getExtras(), UriUtils.getQueryParams(request.getUri()));
                final Map<ImageRequestBuilder, DeepLink> todoRequests = buildTargetMap();
                // Nothing resolved: the request is reported as loaded, a MultiRequest for it gets
                // status 404, and no dispatch happens.
                if (todoRequests.isEmpty()) {
                    Logger2.getInstance().warn(StringCipher.decode(new byte[]{}, 238));
                    new MultiRequest(request, Collections.singleton(request), 0, callback).resultTargetStatus = 404;
                    LifecycleRequestTracker.onLoaded(request, StringDecoder.decode(new byte[]{}, 232));
                    return;
                }
                // One shared MultiRequest groups every key, so the dispatches of all entries refer
                // to the same group, with the map size as its count.
                final MultiRequest multi = new MultiRequest(request, todoRequests.keySet(), todoRequests.size(), callback);
                if (todoRequests.size() > 1) {
                    Logger2.getInstance().warn(StringCipher.decode(new byte[]{}, 201), todoRequests.size());
                }
                final boolean[] sayNoMore = new boolean[]{false};
                for (final Map.Entry<ImageRequestBuilder, DeepLink> builderDeepLinkEntry : todoRequests.entrySet()) {
                    if (sayNoMore[0]) {
                        LifecycleRequestTracker.onLoaded(builderDeepLinkEntry.getKey(), StringDecoder.decode(new byte[]{}, 203));
                        continue;
                    }
                    // Each entry is queued separately, in map order; dispatch runs only when the
                    // queued callback does.
                    RequestQueueRunner.enqueueRequest(builderDeepLinkEntry.getKey(),builderDeepLinkEntry.getValue(), new AdReporter.Callback() {
                        @Override
                        public void run() {
                            // onDone holds a no-op callback only for the span of the dispatch call
                            // and is reset to null right after.
                            builderDeepLinkEntry.getKey().onDone = new AdReporter.Callback() {
                                @Override
                                public void run() {
                                }
                            };
                            RequestDispatcher.dispatch(builderDeepLinkEntry.getKey(), builderDeepLinkEntry.getValue(), multi, callback);
                            builderDeepLinkEntry.getKey().onDone = null;
                        }
                    });
                }
            }
        });
    }

    @NonNull
    public final List<DeepLink> collectCandidates() {
        List<DeepLink> finalLinks = new ArrayList<>();

        // Links for the full URI come first; when the request's base-URL extra is a non-empty
        // prefix of the URI, type 1 links found for the bare path are added too.
        List<DeepLink> allCandidates = new ArrayList<>(IntentQuery.findDeepLinks(request.getUri()));
        String baseUrl = request.getString(StringCipher.decode(new byte[]{}, 212));
        if (!UriUtils.isNullOrEmpty(baseUrl) && request.getUri().toString().startsWith(baseUrl)) {
            for (DeepLink pathLink : IntentQuery.findDeepLinks(Uri.parse(request.getUri().getPath()))) {
                if (pathLink.getType() == 1) {
                    allCandidates.add(pathLink);
                }
            }
        }

        // Sorting first makes the first link seen of each type the one with the highest priority,
        // so later links of that type are logged and skipped.
        Collections.sort(allCandidates, new PriorityComparator());
        // At most one link of types 1 to 3 is kept, preferring the lower type.
        SparseArray<DeepLink> schemePolicy = new SparseArray<>();
        for (DeepLink deepLink : allCandidates) {
            if (deepLink.getType() == 1) {
                if (schemePolicy.get(0) != null) {
                    Logger2.getInstance().warn(StringCipher.decode(new byte[]{}, 11), deepLink.getLabel());                        continue;
                }
                schemePolicy.put(0, deepLink);
            } else if (deepLink.getType() == 2) {
                if (schemePolicy.get(1) != null) {
                    Logger2.getInstance().warn(StringDecoder.decode(new byte[]{}, 200), deepLink.getLabel());                        continue;
                }
                schemePolicy.put(1, deepLink);
            } else if (deepLink.getType() == 3) {
                if (schemePolicy.get(2) != null) {
                    Logger2.getInstance().warn(StringCipher.decode(new byte[]{}, 106), deepLink.getLabel());                        continue;
                }
                schemePolicy.put(2, deepLink);
            } else if (deepLink.getType() == 4) {
                finalLinks.add(deepLink);
            }
        }
        // The chosen scheme link goes after every type 4 link. Example: sorted [type 2 p10, type 4
        // p8, type 1 p5, type 2 p3] gives [type 4 p8, type 1 p5].
        if (schemePolicy.get(0) != null) {
            finalLinks.add(schemePolicy.get(0));
        } else if (schemePolicy.get(1) != null) {
            finalLinks.add(schemePolicy.get(1));
        } else if (schemePolicy.get(2) != null) {
            finalLinks.add(schemePolicy.get(2));
        }
        return finalLinks;
    }

    /**
     * Has side effects on each call: it may remove an extra and it sets retries on the request, so
     * getResults repeats them.
     */
    @NonNull
    public final Map<ImageRequestBuilder, DeepLink> buildTargetMap() {
        Map<ImageRequestBuilder, DeepLink> resultLinks = new LinkedHashMap<>();
        Parcelable originalIntent = request.getParcelable(StringCipher.decode(new byte[]{}, 153));
        // An Intent extra takes over: URI-based candidates are not consulted at all.
        if (originalIntent instanceof Intent) {
            request.getExtras().remove(StringDecoder.decode(new byte[]{}, 229));
            Intent targetIntent = (Intent) originalIntent;
            Logger2.getInstance().debug(StringCipher.decode(new byte[]{}, 206), request.getRequestId(), targetIntent);
            // Only activities matching with MATCH_DEFAULT_ONLY count; if none, the map stays empty
            // and showPendingChoices takes its 404 path.
            List<ResolveInfo> receivers = request.getContext().getPackageManager().queryIntentActivities(targetIntent, PackageManager.MATCH_DEFAULT_ONLY);
            if (!receivers.isEmpty()) {
                // retries is set to 1 here, the same value a lone type 1 link gets through
                // withSuffix.
                request.retries = 1;
                Logger2.getInstance().debug(StringDecoder.decode(new byte[]{}, 148), request.getRequestId(), receivers.get(0).activityInfo.name, request.retries);
                DeepLink deepLink = DeepLink.ofType(1);
                deepLink.setIntent(targetIntent);
                resultLinks.put(request, deepLink);
            }
        }
        else {
            List<DeepLink> candidates = collectCandidates();
            int index = 0;
            for (DeepLink link : candidates) {
                // A link that fails to match is logged and skipped without using up an index, so
                // suffixes stay consecutive.
                if (!link.matches(request.getUri(), request.params)) {
                    Logger2.getInstance().error(StringDecoder.decode(new byte[]{}, 250), link.getLabel(), request.getUri());
                    continue;
                }
                // multiCandidate counts all candidates, matched or not. Example: two candidates
                // where only the second matches still yields a clone with suffix 0, and the
                // original request gets retries -1.
                ImageRequestBuilder template = withSuffix(request, candidates.size() > 1, link.getType(), index);
                Logger2.getInstance().debug(StringCipher.decode(new byte[]{}, 253), template.getRequestId(), link.getLabel(), link.getType(), link.getPriority());
                resultLinks.put(template, link);
                index++;
            }
        }
        return resultLinks;
    }
    /**
     * Orders by descending priority; on equal priority a non-default link comes before a default
     * one.
     */
    public static class PriorityComparator implements Comparator<DeepLink> {
        @Override
        public int compare(DeepLink a, DeepLink b) {
            int score = b.getPriority() - a.getPriority();
            if (score == 0 && !a.isDefault() && b.isDefault()) {
                return -1;
            }
            if (score == 0 && a.isDefault() && !b.isDefault()) {
                return 1;
            }
            return score;
        }
    }

    /**
     * With one candidate the base itself is returned with retries set to the scheme type; with
     * several, the base's retries becomes -1 and a new builder from the same URI is returned.
     */
    public static ImageRequestBuilder withSuffix(ImageRequestBuilder base, boolean multiCandidate, int schemeType, int order) {
        base.retries = multiCandidate ? -1 : schemeType;
        if (multiCandidate) {
            // The clone takes the base's params, context, options, lifecycle, target and delay by
            // assignment, and its own retries holds the scheme type.
            ImageRequestBuilder b = ImageRequestBuilder.fromString(base.getUri().toString());
            b.params = base.params;
            b.context = base.context;
            b.options = base.options;
            b.lifecycle = base.lifecycle;
            b.target = base.target;
            b.delayMillis = base.delayMillis;
            // The id is the base id, a decoded separator and the order, so clones of one request
            // differ only by this number.
            b.requestId = base.getRequestId() + StringDecoder.decode(new byte[]{}, 182) + order;
            b.retries = schemeType;
            return b;
        }
        return base;
    }

    public static ImageRequestBuilder getRequest(ResolveSession mResolver) {
        return mResolver.request;
    }
    public static OptionBinding getCallback(ResolveSession mResolver) {
        return mResolver.callback;
    }

    /**
     * Returns a raw Map; it calls buildTargetMap anew, with its side effects, rather than
     * returning a stored result.
     */
    public static Map getResults(ResolveSession mResolver) {
        return mResolver.buildTargetMap();
    }
}
