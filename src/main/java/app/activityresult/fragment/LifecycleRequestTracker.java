/*
 * Tracks a group of requests, one owner plus others, until each other request has a result, then
 * notifies a listener. Every id in the group maps, in the shared trackers map, to the same
 * MultiRequest, whose coordinator holds the group's results and requests. onLoaded and setResult
 * record a result, forward it to requestFactory.notifyState as a numeric code and drop the id from
 * trackers; once the results cover all others, unregister removes the owner id, calls the listener
 * and detaches the lifecycle observer. Destruction of the owner's lifecycle forces completion
 * through onLoaded.
 */
package app.activityresult.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.route.framework.util.Logger2;
import app.core.util.ThreadUtils;
import app.core.util.UriUtils;
import app.route.core.Router;
import com.guard.strings.StringCipher;
import app.common.strings.codec.impl.StringDecoder;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LifecycleRequestTracker{
    /**
     * Shared by all groups; an id stays here only until its result is recorded, so its presence
     * means it is still pending.
     */
    public static final Map<String, MultiRequest> trackers = new ConcurrentHashMap<>();

    @NonNull public ImageRequestBuilder owner;
    public final BaseViewBindingFragment requestFactory;
    public final RequestListener listener;

    public final Map<String, String> results = new ConcurrentHashMap<>();
    /**
     * Holds only the other requests, not the owner, so a group with no others completes as soon as
     * the owner loads.
     */
    public final Map<String, ImageRequestBuilder> requestsById = new ConcurrentHashMap<>();

    // 解码结果未被使用
    static {
        StringCipher.decode(new byte[]{}, 163);
        StringCipher.decode(new byte[]{}, 190);
        StringCipher.decode(new byte[]{}, 22);
        StringDecoder.decode(new byte[]{}, 153);
        StringCipher.decode(new byte[]{}, 117);
        StringCipher.decode(new byte[]{}, 51);
        StringDecoder.decode(new byte[]{}, 117);
        StringDecoder.decode(new byte[]{}, 122);
    }

    public LifecycleRequestTracker(@NonNull ImageRequestBuilder owner,
                                   @NonNull Collection<ImageRequestBuilder> others,
                                   @NonNull MultiRequest request,
                                   RequestListener listener) {
        trackers.put(owner.getRequestId(),request);
        this.requestFactory = (BaseViewBindingFragment) Router.getRouteFactory(BaseViewBindingFragment.class).get();
        this.owner = owner;
        this.listener = listener;
        for (ImageRequestBuilder other : others) {
            trackers.put(other.getRequestId(), request);
            requestsById.put(other.getRequestId(), other);
        }
        // lifecycleObserver is already assigned here, because field initializers run before the
        // constructor body.
        if (owner.lifecycle != null)
            ThreadUtils.run(() -> registerObserver(owner));

    }
    /**
     * 需要保证该方法和{@link LifecycleRequestTracker#onLoaded(ImageRequestBuilder, String)}的原子性。
     */
    public synchronized static void unregister(@NonNull MultiRequest request) {
        Logger2.getInstance()
                .debug(StringDecoder.decode(new byte[]{}, 248), request.coordinator.owner.getRequestId(), request.coordinator.owner.getUri()
                        , request.coordinator.results.toString());
        // Only the owner id needs removing when reached from onLoaded, since setResult already
        // removed each other id.
        trackers.remove(request.coordinator.owner.getRequestId());
        RequestListener listener = request.coordinator.listener;
        if (listener != null)
            listener.onComplete(request);
        if (request.coordinator.owner.lifecycle != null)
            ThreadUtils.run(() -> request.coordinator.owner.lifecycle.removeObserver(request.coordinator.lifecycleObserver));

        Logger2.getInstance()
                .debug(StringCipher.decode(new byte[]{}, 46));

    }

    private void registerObserver(ImageRequestBuilder owner) {
        owner.lifecycle.addObserver(lifecycleObserver);
    }

    public final LifecycleObserver lifecycleObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            // Only an owner whose group has not finished is forced: loading it with a fixed state
            // fills in every pending other request and so unregisters the group.
            if (event == Lifecycle.Event.ON_DESTROY && LifecycleRequestTracker.getTrackers().containsKey(owner.getRequestId())) {
                Logger2.getInstance().warn(StringDecoder.decode(new byte[]{}, 1), owner.getRequestId());
                LifecycleRequestTracker.onLoaded(owner, StringCipher.decode(new byte[]{}, 62));
            }
        }
    };

    public static Map getTrackers(){
        return trackers;
    }

    @Nullable
    public static MultiRequest getTracker(@Nullable String resultId){
        // Returning before the lookup matters because ConcurrentHashMap.get throws on a null key.
        if(UriUtils.isNullOrEmpty(resultId)){
            return null;
        }
        return trackers.get(resultId);
    }



    /**
     * 记录请求的结果；若为主请求，则为其余尚无结果的请求一并记录。全部请求都有结果后注销。
     */
    public synchronized static void onLoaded(ImageRequestBuilder request, String state){
        if(request == null)
            return;
        String key = request.getRequestId();
        MultiRequest tracker = getTracker(key);

        // With owner O and others A and B: onLoaded(A) records A, leaving 1 of 2 results;
        // onLoaded(O) then gives B the owner's state, results reach 2 of 2 and the group is
        // unregistered. A repeated onLoaded(A) finds no tracker and is ignored.
        if(tracker != null) {
            if(tracker.coordinator.owner.getRequestId().equals(key)){
                if(tracker.coordinator.requestsById.size() > 1){
                    Logger2.getInstance().warn(StringDecoder.decode(new byte[]{}, 201), key);
                }
                for (String s : tracker.coordinator.requestsById.keySet()){
                    if(!tracker.coordinator.results.containsKey(s)){
                        setResult(s,state);
                    }
                }
            }else{
                setResult(key,state);
            }


            if(tracker.coordinator.results.size() == tracker.coordinator.requestsById.size()){
                unregister(tracker);
            }
        }
    }

    public synchronized static void setResult(String id, String state){
        MultiRequest tracker = trackers.get(id);
        if(tracker == null){
            return;
        }
        if (StringCipher.decode(new byte[]{}, 15).equals(state)) {
            Logger2.getInstance().warn(StringDecoder.decode(new byte[]{}, 245), id);
        }
        tracker.coordinator.results.put(id,state);
        tracker.coordinator.dispatchState(tracker.coordinator.requestsById.get(id), state);
        // Removing the id after recording makes any later result for the same id a no-op.
        trackers.remove(id);
        Logger2.getInstance().debug(StringCipher.decode(new byte[]{}, 76), id, state);
    }

    public final synchronized void dispatchState(ImageRequestBuilder request, String event) {

        if(requestFactory == null || request == null)
            return;

        // Maps the event to the code passed to notifyState: one fixed string gives 1, either of
        // two others gives 2, and anything else gives 0.
        int onEvent = StringDecoder.decode(new byte[]{115, 78, 43, 112, 43, 53, 88, 69, 111, 50, 89, 105, 10}, 207)
                .equals(event) ? 1 :
                (StringCipher.decode(new byte[]{}, 238).equals(event)|| StringCipher.decode(new byte[]{}, 136).equals(event)) ? 2 : 0;

        requestFactory.notifyState(request, onEvent);

    }

}
