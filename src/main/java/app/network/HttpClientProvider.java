/*
 * Builds Retrofit services on top of OkHttp clients that are created lazily and cached, one per
 * combination of redirect-following and disk caching. createService normalizes the base URL, wraps
 * the Gson converter factory and RxJava3 adapter factory through an optional RequestTransformer,
 * and takes its client from buildClient. The static state (context, customizer, transformer, debug
 * flag, header suffix, shared disk cache) is read when a client or service is built. initContext
 * must run before the first caching client is built, because that build reads the cache directory
 * from the stored context.
 */
package app.network;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.k.y.lerq;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.google.gson.Gson;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import app.databinding.LogBackend;
import app.net.connectivity.NetworkUtils;
import app.sdk.core.common.base.network.logging.BodyFormat;
import app.sdk.core.common.base.network.logging.LoggingInterceptor;
import app.sdk.core.common.base.network.logging.ProxyLogSink;

public final class HttpClientProvider {

    public static final String defaultTag = lerq.oOOOoOOO(new byte[]{}, 112);
    public final static int MAX_RETRIES = 12;
    /**
     * Read only while a client is first built, so changing it later has no effect on clients
     * already in clientCache.
     */
    public static boolean debugLogging = false;
    /**
     * 0: follow, no cache; 1: follow, cache; 2: no follow, no cache; 3: no follow, cache
     */
    private static OkHttpClient[] clientCache = new OkHttpClient[4];
    // the one disk cache of the caching clients: two Cache objects on one directory would both write its journal
    private static Cache httpCache;
    private static ClientCustomizer clientCustomizer;
    /**
     * Stays null until initContext runs; the offline interceptor and the disk-cache setup both
     * read it through getContext().
     */
    private static Context appContext;
    private static RequestTransformer requestTransformer;
    /**
     * Used when no transformer has been set, returning both factories unchanged.
     */
    private static final RequestTransformer identityTransformer = new RequestTransformer() {
        @Override
        public Converter.Factory transformCall(Converter.Factory call) {
            return call;
        }

        @Override
        public CallAdapter.Factory transformAdapter(
                CallAdapter.Factory adapter) {
            return adapter;
        }
    };

    /**
     * Runs as an application interceptor: it proceeds first, then, only when NetworkUtils reports
     * no connection, replaces one response header with a value ending in 2,419,200 (28 × 86,400
     * seconds). Application interceptors run ahead of OkHttp's cache step, so the rewrite changes
     * the response the caller receives, not the stored entry.
     */
    private static final Interceptor offlineInterceptor = chain -> {
        Response originalResponse = chain.proceed(chain.request());
        if (NetworkUtils.isNetworkConnected(getContext())) {
            return originalResponse;
        }

        // 28 days, in seconds
        long durationSeconds = TimeUnit.DAYS.toSeconds(28);
        return originalResponse.newBuilder()
                .header(ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO.oOOOoOOO(new byte[]{}, 248), ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO.oOOOoOOO(new byte[]{}, 176) + durationSeconds)
                .build();
    };
    /**
     * One instance is shared by all four clients, so a suffix set through setHeaderSuffix applies
     * at once to every client, including clients already built. Its prefix embeds the device's
     * SDK_INT.
     */
    private static final HeaderInterceptor headerInterceptor = new HeaderInterceptor(lerq.oOOOoOOO(new byte[]{}, 197) + Build.VERSION.SDK_INT + lerq.oOOOoOOO(new byte[]{}, 217));

    private HttpClientProvider() {
    }

    public static <S> S createService(Class<S> service, String baseUrl, boolean followRedirects, boolean enableCache) {

        // A null base URL becomes empty. A non-empty URL whose last character is not '/' gets a
        // fixed suffix appended; a URL that already ends in '/' is left as is.
        if (baseUrl == null) {
            baseUrl = "";
        } else if (baseUrl.length() > 0 && baseUrl.charAt(baseUrl.length() - 1) != '/') {
            baseUrl += ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO.oOOOoOOO(new byte[]{}, 250);
        }
        RequestTransformer transformer = requestTransformer != null
                ? requestTransformer : identityTransformer;
        // Converter responses go through Gson, and the RxJava3 adapter subscribes calls on
        // Schedulers.io(); the transformer may wrap or replace either factory.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(transformer.transformCall(GsonConverterFactory.create(new Gson())))
                .addCallAdapterFactory(transformer
                        .transformAdapter(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io())))
                .client(buildClient(followRedirects, enableCache));

        // The customizer receives the builder before build(), so it can override the base URL,
        // factories or client set above.
        if (clientCustomizer != null) {
            clientCustomizer.onServiceCreated(service, builder);
        }
        return builder
                .build().create(service);
    }

    public static void setClientCustomizer(ClientCustomizer customizer) {
        clientCustomizer = customizer;
    }

    /**
     * 初始化Context
     */
    public static void initContext(Context context) {
        // Only the first call stores anything; it keeps the application context, not the context
        // passed in.
        if (appContext == null) {
            // 获取全局context
            appContext = context.getApplicationContext();
        }
    }

    public static void setRequestTransformer(RequestTransformer transformer) {
        requestTransformer = transformer;
    }

    public static Context getContext() {
        return appContext;
    }

    public static void setHeaderSuffix(String suffix) {
        // Replaces any earlier suffix rather than adding to it; null or empty restores the bare
        // prefix.
        headerInterceptor.appendValue(suffix);
    }

    /**
     * build默认网络请求
     */
    public static OkHttpClient buildClient(boolean followRedirects, boolean enableCache) {
        // The flags pick one of four slots; a slot's client is built on its first request and
        // reused afterwards with its settings fixed.
        int index = clientIndex(followRedirects, enableCache);
        OkHttpClient client = clientCache[index];
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Returns Proxy.NO_PROXY for every URI, so system proxy settings are ignored;
            // connectFailed does nothing.
            builder.proxySelector(new ProxySelector() {
                final List<Proxy> NO_PROXY = Collections.singletonList(Proxy.NO_PROXY);

                public List<Proxy> select(URI uri) {
                    return NO_PROXY;
                }

                public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
                }
            });


            // Added first, so the header is already on the request when later interceptors see it.
            builder.addInterceptor(headerInterceptor);
            if (enableCache) {
                builder.addInterceptor(offlineInterceptor);
            }
            // setup cache
            if (enableCache) {
                // The 10 × 1024 × 1024 = 10,485,760-byte cache is created by whichever caching
                // client is built first, then reused by the other.
                if (httpCache == null) {
                    File httpCacheDirectory = new File(getContext().getCacheDir(), lerq.oOOOoOOO(new byte[]{}, 202));
                    httpCache = new Cache(httpCacheDirectory, 10 * 1024 * 1024);
                }
                builder.cache(httpCache);
            }

            // The customizer runs after the header, offline and cache setup but before logging and
            // timeouts. Interceptors it adds run after those above, and any timeouts it sets are
            // overwritten below.
            if (clientCustomizer != null) {
                clientCustomizer.onClientBuilding(builder);
            }


            if (debugLogging) {
                LogBackend.LogHelper.logVerboseMessage(ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO.oOOOoOOO(new byte[]{}, 79));
                // Added last among the application interceptors, so it logs requests after the
                // header interceptor has changed them, with full bodies at level 4.
                Interceptor interceptor = new LoggingInterceptor.Builder()
                        .setLogBody(true)
                        .setBodyFormat(BodyFormat.DEBUG)
                        .setLevel(4)
                        .setSink(new ProxyLogSink())
                        .setPrimaryTag(lerq.oOOOoOOO(new byte[]{}, 240))
                        .setSecondaryTag(ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO.oOOOoOOO(new byte[]{}, 248))
                        .addHeader(lerq.oOOOoOOO(new byte[]{}, 229), lerq.oOOOoOOO(new byte[]{}, 53))
                        .build();
                builder.addInterceptor(interceptor);
            } else {
                LogBackend.LogHelper.logVerboseMessage(lerq.oOOOoOOO(new byte[]{}, 176));
            }

            // Disables both plain and HTTPS redirects; when followRedirects is true, OkHttp's
            // defaults are kept.
            if (!followRedirects) {
                builder.followRedirects(false);
                builder.followSslRedirects(false);
            }
            builder.connectTimeout(10, TimeUnit.SECONDS);
            builder.writeTimeout(30, TimeUnit.SECONDS);
            builder.readTimeout(30, TimeUnit.SECONDS);

            client = builder.build();
            // Stored so that later calls with the same two flags return this same instance.
            clientCache[index] = client;
        }
        return client;
    }

    private static int clientIndex(boolean followRedirects, boolean enableCache) {
        // For example, followRedirects=false with enableCache=true gives slot 3.
        if (followRedirects) return enableCache ? 1 : 0;
        return !enableCache ? 2 : 3;
    }

    public interface RequestTransformer {
        Converter.Factory transformCall(Converter.Factory call);

        CallAdapter.Factory transformAdapter(
                CallAdapter.Factory adapter);
    }

    /**
     * onServiceCreated runs on every createService call; onClientBuilding runs only when a new
     * client is built for a slot.
     */
    public interface ClientCustomizer {
        void onServiceCreated(Class<?> service, Retrofit.Builder builder);

        void onClientBuilding(OkHttpClient.Builder builder);
    }

    public static class HeaderInterceptor implements Interceptor {
        private String prefix;
        private String value;

        private HeaderInterceptor(String prefix) {
            this.prefix = prefix;
            this.value = prefix;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();

            // The field is read once into a local, so a concurrent appendValue cannot change the
            // header partway through a request.
            String theValue = value;
            // With an empty value the request is passed on unchanged.
            if (!TextUtils.isEmpty(theValue)) {
                Request.Builder negotiatedRequest = request.newBuilder();
                negotiatedRequest.header(lerq.oOOOoOOO(new byte[]{}, 192), theValue);
                negotiatedRequest.method(request.method(), request.body());
                return chain.proceed(negotiatedRequest.build());
            }
            return chain.proceed(request);
        }

        /**
         * The stored value is always prefix plus the latest argument: appendValue("a") and then
         * appendValue("b") leaves prefix + "b".
         */
        public synchronized void appendValue(String value) {
            if (!TextUtils.isEmpty(value)) {
                this.value = prefix + value;
            } else {
                this.value = prefix;
            }
        }
    }


}
