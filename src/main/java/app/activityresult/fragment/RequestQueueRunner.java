/*
 * Runs a queue of RouteInterceptors one at a time for a request. Each step polls the head,
 * installs an onDone callback on the request and calls intercept. The interceptor continues the
 * chain by calling onDone, which re-enters processNext with the same queue. Once the queue is
 * empty, the final callback's onContinue runs. The queue is emptied as processing goes on.
 */
package app.activityresult.fragment;

import androidx.annotation.NonNull;

import com.support.text.TextDecoder;

import java.util.Queue;

import app.support.text.codec.impl.StringDecoder;
import app.core.util.Logger2;
import app.route.spi.DeepLink;
import app.route.spi.InterceptorIndex;

public class RequestQueueRunner {

    // 取出队首拦截器执行；拦截器通过 onDone 继续下一个，队列为空时回调 callback
    public static void processNext(final @NonNull Queue<RouteInterceptor> queue, final ImageRequestBuilder request, final RouteInterceptor.Callback callback) {
        RouteInterceptor currentItem = queue.poll();
        // An empty queue, whether empty from the start or drained, goes straight to the final
        // callback.
        if (currentItem == null) {
            Logger2.getInstance().debug(StringDecoder.decode(new byte[]{}, 222), request.getRequestId());
            callback.onContinue();
            return;
        }

        // The interceptor's class needs an entry in InterceptorIndex, since name() and priority()
        // are called on it for logging.
        DeepLink currentAnnotation = (DeepLink) InterceptorIndex.getDeepLinks().get(currentItem.getClass());
        Logger2.getInstance().debug(StringDecoder.decode(new byte[]{}, 113), currentItem.getClass().getSimpleName(), request.getRequestId(),
                currentAnnotation.name(),
                currentAnnotation.priority());
        // An interceptor that never calls onContinue stops the chain, and the final callback is
        // never reached.
        request.onDone = new RouteInterceptor.Callback() {
            @Override
            public void onContinue() {
                drainQueue(queue, request, callback);
            }
        };

        currentItem.intercept(request);
    }

    public static void drainQueue(
            final Queue queue,
            final ImageRequestBuilder item,
            final RouteInterceptor.Callback callback
    ) {

        processNext(queue, item, callback);
    }

    public static void enqueueRequest(final ImageRequestBuilder item,
                               final DeepLink deepLink,
                               final RouteInterceptor.Callback callback) {
        Logger2.getInstance().debug(TextDecoder.decode(new byte[]{}, 68), item.getRequestId());

        // Only interceptors bound to this deep link run, whereas enqueueDefault runs the full
        // sorted set.
        processNext(ComponentRegistry.getInstancesFor(deepLink), item, callback);
    }

    public static void enqueueDefault(final ImageRequestBuilder item, final RouteInterceptor.Callback callback) {
        Logger2.getInstance().debug(TextDecoder.decode(new byte[]{}, 83), item.getRequestId());

        processNext(ComponentRegistry.createSortedInstances(), item, callback);
    }
}
