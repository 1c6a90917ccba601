/*
 * OkHttp interceptor that first merges headers configured on its Builder into each request. When
 * body logging is on and the body format is not NONE, it also logs the request through
 * RequestLogger, times the call and logs the response. The Builder is kept and read on every call.
 * Responses whose media subtype matches are read in full, formatted and returned with a rebuilt
 * body, while others pass through unread.
 */
package app.sdk.core.common.base.network.logging;

import android.text.TextUtils;

import app.protect.strings.codec.impl.StringDecoder;
import com.guard.text.StringCipher;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class LoggingInterceptor implements Interceptor {

    public static class Builder {

        private boolean logBody;
        private Headers.Builder headers;
        private int level;
        private String primaryTag;
        private String secondaryTag;
        private BodyFormat bodyFormat;
        private LogSink sink;

        /**
         * Static, so setPlaceholder on any Builder changes it for every Builder and every built
         * interceptor; getTag returns it when the chosen tag is null or empty.
         */
        private static String PLACEHOLDER = StringCipher.decode(new byte[]{},195);

        public Builder() {
            // Defaults are level 4, BodyFormat.DEFAULT, no extra headers and body logging off.
            this.level = 4;
            this.bodyFormat = BodyFormat.DEFAULT;
            this.headers = new Headers.Builder();
        }

        public static boolean isLogBody(Builder builder) {
            return builder.logBody;
        }

        public int getType() {
            return level;
        }

        public LoggingInterceptor.Builder setPrimaryTag(String primaryTag) {
            this.primaryTag = primaryTag;
            return this;
        }

        public LoggingInterceptor.Builder setPlaceholder(String substitute) {
            PLACEHOLDER = substitute;
            return this;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }

        public LoggingInterceptor.Builder setSecondaryTag(String secondaryTag) {
            this.secondaryTag = secondaryTag;
            return this;
        }

        public LogSink getSink() {
            return sink;
        }

        public LoggingInterceptor.Builder setSink(LogSink sink) {
            this.sink = sink;
            return this;
        }

        public BodyFormat getBodyFormat() {
            return bodyFormat;
        }

        public String getTag(boolean isPrimaryTag) {
            if (isPrimaryTag) {
                return TextUtils.isEmpty(this.primaryTag) ? PLACEHOLDER : this.primaryTag;
            } else {
                return TextUtils.isEmpty(this.secondaryTag) ? PLACEHOLDER : this.secondaryTag;
            }
        }

        public Builder setBodyFormat(BodyFormat format){
            this.bodyFormat = format;
            return this;
        }

        public Headers getHeaders() {
            // Builds a new Headers object on each call.
            return headers.build();
        }

        public Builder setLevel(int level){
            this.level = level;
            return this;
        }

        public Builder setLogBody(boolean logBody) {
            this.logBody = logBody;
            return this;
        }

        public Builder addHeader(String name, String value) {
            // set replaces any earlier value for the name, so each configured name carries one
            // value.
            headers.set(name, value);
            return this;
        }

    }

    private Builder builder;
    private boolean bodyEnabled;

    private LoggingInterceptor(Builder builder) {
        this.builder = builder;
        // Copied once, so a later setLogBody on the builder does not affect this interceptor.
        this.bodyEnabled = Builder.isLogBody(builder);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();

        Headers headers = request.headers();
        // Configured headers become the base, then each original name is added back with
        // headers.get, which returns only its last value. A name set in both places keeps both
        // values: configured X-A: 1 and request X-A: 2 give X-A: 1 and X-A: 2.
        if (builder.getHeaders().size() > 0) {
            Iterator<String> iterator = headers.names().iterator();

            Request.Builder newRequestBuilder = request.newBuilder();
            newRequestBuilder.headers(builder.getHeaders());
            while (iterator.hasNext()) {
                String name = iterator.next();
                newRequestBuilder.addHeader(name, headers.get(name));
            }
            request = newRequestBuilder.build();
        }

        // Even when nothing is logged, the request still carries the merged headers.
        if (!this.bodyEnabled || builder.getBodyFormat() == BodyFormat.NONE) {
            return chain.proceed(request);
        }

        RequestBody interceptedRequestBody = request.body();
        MediaType requestMediaType = interceptedRequestBody != null ? request.body().contentType() : null;
        String requestMediaSubtype = requestMediaType != null ? requestMediaType.subtype() : null;
        // A substring match of the request subtype against four decoded strings picks
        // logRequestBody; a missing body or content type falls to logRequest.
        if (requestMediaSubtype != null &&
                (requestMediaSubtype.contains(StringCipher.decode(new byte[]{},156)) ||
                        requestMediaSubtype.contains(StringCipher.decode(new byte[]{},106)) ||
                        requestMediaSubtype.contains(StringDecoder.decode(new byte[]{}, 31)) ||
                        requestMediaSubtype.contains(StringCipher.decode(new byte[]{},78)))) {
            RequestLogger.logRequestBody(builder, request);
        } else {
            RequestLogger.logRequest(builder, request);
        }

        // Started after request logging, so that logging is not part of timeTaken.
        long startTime = System.nanoTime();

        Response response = chain.proceed(request);

        List<String> requestPathSegments = new ArrayList<>();
        // Path segments come from the request tag only when it is a Request; a non-null tag of
        // another type makes the cast throw ClassCastException.
        if ((Request) request.tag() != null) {
            requestPathSegments = ((Request) request.tag()).url().encodedPathSegments();
        }

        // Truncates to whole milliseconds, so 1,999,999 ns gives 1 ms.
        long timeTaken = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startTime);
        String responseHeaders = response.headers().toString();
        int responseCode = response.code();
        boolean responseSuccessful = response.isSuccessful();

        ResponseBody interceptedResponseBody = response.body();

        MediaType responseType = interceptedResponseBody.contentType();
        String responseMediaSubType = responseType != null ? responseType.subtype() : null;
        if (responseMediaSubType != null &&
                (responseMediaSubType.contains(StringDecoder.decode(new byte[]{}, 207)) ||
                        responseMediaSubType.contains(StringDecoder.decode(new byte[]{}, 66)) ||
                        responseMediaSubType.contains(StringCipher.decode(new byte[]{},85)) ||
                        responseMediaSubType.contains(StringCipher.decode(new byte[]{},160)))) {
            ResponseBody loggedResponseBody = null;
            String responseBodyJson = null;
            try {
                // string reads and closes the original body, so the response must be rebuilt with
                // a new body made from the formatted text.
                responseBodyJson = RequestLogger.formatBody(interceptedResponseBody.string());
                RequestLogger.logResponseBody(builder, timeTaken, responseSuccessful, responseCode,
                        responseHeaders, responseBodyJson, requestPathSegments);
                loggedResponseBody = ResponseBody.create(responseType, responseBodyJson);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return response.newBuilder().body(loggedResponseBody).build();
        } else {
            // Non-matching subtypes are logged without reading the body, and the original response
            // is returned unchanged.
            RequestLogger.logResponse(builder, timeTaken, responseSuccessful, responseCode,
                    responseHeaders, requestPathSegments);
        }
        return response;
    }

}
