/*
 * Formats one request or response into text and passes it to the builder's sink. Request text is
 * the method and URL, then headers unless the format is NONE, then in DEBUG the body read from the
 * RequestBody and pretty-printed when it parses as JSON. Response text is the segments, code,
 * outcome and time in milliseconds, then any headers, then in DEBUG the body as given. Each Body
 * method differs from its plain counterpart only by that DEBUG section.
 */
package app.sdk.core.common.base.network.logging;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.List;

import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;

/** Writes what LoggingInterceptor sees of a call to the builder's sink (request under the primary tag, response under the secondary). */
final class RequestLogger {
    /**
     * Spaces per nesting level when formatBody re-prints JSON.
     */
    private static final int JSON_INDENT = 3;

    private RequestLogger() {
    }

    static void logRequestBody(LoggingInterceptor.Builder builder, Request request) {
        StringBuilder text = requestLines(builder, request);
        // The RequestBody is only read in DEBUG; other formats never write it to a buffer.
        if (builder.getBodyFormat() == BodyFormat.DEBUG) {
            text.append('\n').append(formatBody(bodyToString(request.body())));
        }
        write(builder, true, text.toString());
    }

    static void logRequest(LoggingInterceptor.Builder builder, Request request) {
        write(builder, true, requestLines(builder, request).toString());
    }

    static void logResponseBody(LoggingInterceptor.Builder builder, long tookMs, boolean isSuccessful, int code,
                                String headers, String body, List<String> segments) {
        // Headers given here appear whenever they are non-empty, in every format, unlike request
        // headers under NONE.
        StringBuilder text = responseLines(tookMs, isSuccessful, code, headers, segments);
        if (builder.getBodyFormat() == BodyFormat.DEBUG) {
            // Unlike the request body, this text does not go through formatBody.
            text.append('\n').append(body);
        }
        write(builder, false, text.toString());
    }

    static void logResponse(LoggingInterceptor.Builder builder, long tookMs, boolean isSuccessful, int code,
                            String headers, List<String> segments) {
        write(builder, false, responseLines(tookMs, isSuccessful, code, headers, segments).toString());
    }

    /** Indents JSON objects and arrays; any other text comes back as it was. */
    static String formatBody(String body) {
        // A null body yields empty text rather than the word null that StringBuilder.append would
        // add.
        if (body == null) {
            return "";
        }
        // Trimming only picks the parser; when neither parse applies or parsing fails, the
        // original untrimmed text comes back.
        String trimmed = body.trim();
        try {
            if (trimmed.startsWith("{")) {
                // For example {"a":1} comes back as three lines, the key line indented by three
                // spaces.
                return new JSONObject(trimmed).toString(JSON_INDENT);
            }
            if (trimmed.startsWith("[")) {
                return new JSONArray(trimmed).toString(JSON_INDENT);
            }
        } catch (JSONException e) {
            // not JSON: logged as it is
        }
        return body;
    }

    private static StringBuilder requestLines(LoggingInterceptor.Builder builder, Request request) {
        StringBuilder text = new StringBuilder();
        text.append(request.method()).append(' ').append(request.url());
        // Headers.toString ends every header with a newline, so the trim avoids a trailing blank
        // line.
        if (builder.getBodyFormat() != BodyFormat.NONE && request.headers().size() > 0) {
            text.append('\n').append(request.headers().toString().trim());
        }
        return text;
    }

    private static StringBuilder responseLines(long tookMs, boolean isSuccessful, int code, String headers,
                                               List<String> segments) {
        StringBuilder text = new StringBuilder();
        // List.toString renders the segments, so a line reads like [v1, user] 200 ok 42ms.
        text.append(segments).append(' ').append(code).append(isSuccessful ? " ok " : " failed ")
                .append(tookMs).append("ms");
        // Null or empty headers add nothing, not even the line break.
        if (headers != null && !headers.isEmpty()) {
            text.append('\n').append(headers.trim());
        }
        return text;
    }

    private static String bodyToString(RequestBody body) {
        // No body, or a write that throws IOException, leaves an empty body section.
        if (body == null) {
            return "";
        }
        try {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            return buffer.readUtf8();
        } catch (IOException e) {
            return "";
        }
    }

    private static void write(LoggingInterceptor.Builder builder, boolean request, String text) {
        // A missing sink falls back to LogSink.DEFAULT; the boolean picks the request or the
        // response tag from getTag.
        LogSink sink = builder.getSink() != null ? builder.getSink() : LogSink.DEFAULT;
        sink.write(builder.getType(), builder.getTag(request), text);
    }
}
