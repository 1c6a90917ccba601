/*
 * Performs blocking HTTP GET, form POST, JSON POST and streamed download requests over
 * HttpURLConnection. GET goes through request, and both doPost overloads build a body string and
 * hand it to postRaw. Each call opens a fresh connection, lets HttpConnectionWrapper adjust it,
 * adds headers, then reads the status and body into an HttpResponse. Failures in request and
 * postRaw are caught and mapped to NetworkError codes by handleException. downloadUrlToStream
 * instead lets IOExceptions reach its caller and reports progress and completion through
 * AdHttpResponseHelper.
 */
package com.kwad.sdk.core.network.download;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.k.y.lerq;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.network.HttpConnectionWrapper;
import com.kwad.sdk.core.network.HttpResponse;
import com.kwad.sdk.core.network.NetworkError;
import com.kwad.sdk.core.network.NetworkHeaders;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.crash.utils.StreamUtils;
import com.kwad.sdk.export.proxy.AdHttpResponseHelper;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;
import com.kwad.sdk.utils.ThreadUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

import org.json.JSONObject;

public final class HttpClient {

    /**
     * Walks every header field instead of doing one lookup so the name can be matched
     * case-insensitively: each non-null key is lowercased and compared with the string from
     * oOOOoOOO. It returns the first value of the first matching header that parses as a long, or
     * -1 when nothing matches or every match fails to parse. getHeaderFields makes the connection
     * send the request, so this must run after all request properties are set.
     */
    private static long getContentLength(HttpURLConnection urlConnection) {
        // get total bytes
        long totalLength = -1;

        Map<String, List<String>> headerFields = urlConnection.getHeaderFields();
        String contentLength = oOOOoOOO.oOOOoOOO(new byte[]{}, 168);
        for (Map.Entry<String, List<String>> header : headerFields.entrySet()) {
            String key = header.getKey();

            // HttpURLConnection reports the status line under a null key, so null keys are skipped
            // before lowercasing.
            if (key == null ||
                !contentLength.equals(key.toLowerCase()))
                continue;

            List<String> val = header.getValue();

            try {
                // Only the first value is parsed; a non-numeric value is ignored and the loop
                // moves on to later headers.
                return Long.parseLong(val.get(0));
            } catch (Throwable ignore) {
            }
        }
        return totalLength;
    }


    /**
     * Caller headers are applied first, then the fixed property, then the optional common headers.
     * setRequestProperty replaces an earlier value under the same name, so those later calls can
     * override a caller's header. When needResponse is false the stream is never opened and body
     * ends up as the empty string; otherwise the whole body is copied in 1024-byte chunks.
     */
    public static HttpResponse request(String urlString, Map<String, String> requestHeaderProperties, boolean needResponse, boolean needCommHeaders) {
        HttpResponse response = new HttpResponse();
        InputStream is = null;
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(urlString);
            urlConnection = (HttpURLConnection) url.openConnection();
            HttpConnectionWrapper.wrapHttpURLConnection(urlConnection);
            applyHeaders(urlConnection, requestHeaderProperties);
            urlConnection.setRequestMethod(oOOOoOOO.oOOOoOOO(new byte[]{}, 30));
            urlConnection.setRequestProperty(lerq.oOOOoOOO(new byte[]{}, 249), oOOOoOOO.oOOOoOOO(new byte[]{}, 78));

            if (needCommHeaders) {
                //公参，设置公共的参数
                NetworkHeaders.addCommonHeaders(urlConnection);
            }

            // getResponseCode sends the request, and setting properties after this point would
            // throw, so every header must already be in place.
            response.code = urlConnection.getResponseCode();
            response.httpCode = response.code;
            ByteArrayOutputStream bodyBytes = new ByteArrayOutputStream();
            if (needResponse) {
                is = urlConnection.getInputStream();
                byte[] mByteBuffer = new byte[1024];
                int bytes;
                while ((bytes = is.read(mByteBuffer)) != -1) {
                    bodyBytes.write(mByteBuffer, 0, bytes);
                }
            }
            // toString without a charset argument decodes with the platform default charset.
            response.body = bodyBytes.toString();
        } catch (Exception e) {
            // code is still 0 if the failure came before a status was read, or holds the HTTP
            // status if reading the body failed; handleException uses this to set httpCode.
            handleException(response, e);
        } finally {
            IoUtils.disconnectQuietly(urlConnection);
            IoUtils.closeQuietly(is);
        }
        return response;
    }

    /**
     * GET shorthand that always reads the body and always adds the common headers.
     */
    public static HttpResponse doGet(String urlString, Map<String, String> headerProperties) {
        return request(urlString, headerProperties, true, true);
    }

    /**
     * Each entry becomes key, a separator from lerq, the URL-encoded value and a trailing
     * separator from oOOOoOOO. Keys are not encoded. A null or empty map sends no body.
     */
    public static HttpResponse doPost(String url, Map<String, String> headers, Map<String, String> params) {
        String bodyText = null;
        if (params != null) {
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String key = entry.getKey();
                String value = encode(entry.getValue());
                sb.append(key).append(lerq.oOOOoOOO(new byte[]{}, 206)).append(value).append(oOOOoOOO.oOOOoOOO(new byte[]{}, 202));
            }
            // drop the trailing separator, if any
            if (sb.length() > 0) {
                // Exactly one character is removed from the end.
                bodyText = sb.substring(0, sb.length() - 1);
            }
        }
        return postRaw(url, headers, bodyText, false);
    }

    /**
     * Null or empty values become the empty string. If the charset from oOOOoOOO is rejected, the
     * exception is logged and the empty string is returned too.
     */
    private static String encode(String value) {
        String encoded = "";
        if (TextUtils.isEmpty(value)) {
            return encoded;
        }
        try {
            encoded = URLEncoder.encode(value, oOOOoOOO.oOOOoOOO(new byte[]{}, 1));
        } catch (UnsupportedEncodingException e) {
            LogManager.printStackTrace(e);
        }
        return encoded;
    }

    /**
     * A null object posts with no body; postJson true selects the other request property pair in
     * postRaw.
     */
    public static HttpResponse doPost(String url, Map<String, String> headers, JSONObject jsonObject) {
        String bodyText = null;

        if (jsonObject != null) {
            bodyText = jsonObject.toString();
        }
        return postRaw(url, headers, bodyText, true);
    }

    /**
     * A null map or connection does nothing. Each entry overwrites any earlier value under the
     * same name, so call order decides which value is sent.
     */
    private static void applyHeaders(HttpURLConnection connection, Map<String, String> headerProperties) {
        if (headerProperties == null || connection == null) {
            return;
        }
        for (Map.Entry<String, String> entry : headerProperties.entrySet()) {
            connection.setRequestProperty(entry.getKey(), entry.getValue());
        }
    }

    /**
     * The property chosen by postJson is set first, then the common headers, then the caller
     * headers, so caller headers can override both. Connect and read timeouts are 5 seconds each,
     * and caches are off. The body is written only when it is non-empty, using getBytes with the
     * platform default charset.
     */
    private static HttpResponse postRaw(String url, Map<String, String> headers, String bodyText, boolean postJson) {
        HttpURLConnection urlConnection = null;
        OutputStream out = null;
        HttpResponse baseResponse = new HttpResponse();
        try {
            URL requestUrl = new URL(url);
            urlConnection = (HttpURLConnection) requestUrl.openConnection();
            HttpConnectionWrapper.wrapHttpURLConnection(urlConnection);
            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(true);
            urlConnection.setRequestMethod(lerq.oOOOoOOO(new byte[]{}, 238));
            if (postJson) {
                urlConnection.setRequestProperty(oOOOoOOO.oOOOoOOO(new byte[]{}, 53), lerq.oOOOoOOO(new byte[]{}, 116));
            } else {
                urlConnection.setRequestProperty(oOOOoOOO.oOOOoOOO(new byte[]{}, 179), oOOOoOOO.oOOOoOOO(new byte[]{}, 161));
            }
            //公参，设置公共的参数
            NetworkHeaders.addCommonHeaders(urlConnection);
            applyHeaders(urlConnection, headers);
            urlConnection.setConnectTimeout(5000);
            urlConnection.setReadTimeout(5000);
            urlConnection.setUseCaches(false);
            // getOutputStream below needs doOutput, which is set above, and connect must come
            // after every request property.
            urlConnection.connect();
            if (!TextUtils.isEmpty(bodyText)) {
                byte[] data = bodyText.getBytes();
                out = urlConnection.getOutputStream();
                out.write(data);
                out.flush();
            }
            baseResponse.code = urlConnection.getResponseCode();
            baseResponse.httpCode = baseResponse.code;
            // Only an exact 200 reads the body; any other status, such as 204, leaves body as
            // HttpResponse initialises it.
            if (baseResponse.code == 200) {
                // readToString closes this stream itself, so the finally block only needs to close
                // out.
                InputStream in = urlConnection.getInputStream();
                baseResponse.body = readToString(in);
            }
        } catch (Exception e) {
            handleException(baseResponse, e);
        } finally {
            IoUtils.disconnectQuietly(urlConnection);
            IoUtils.closeQuietly(out);
        }
        return baseResponse;
    }

    /**
     * A code of 0 means no status was read, so httpCode becomes -1; otherwise httpCode keeps the
     * real status. code and body are then replaced with a NetworkError, so a read timeout after a
     * 200 leaves httpCode 200 but code TIMEOUT.errorCode. Any other exception gives
     * REQUEST_FAILED, with its message, a separator and the stack trace text.
     */
    private static void handleException(@NonNull HttpResponse response, Exception e) {
        if (response.code == 0) {
            response.httpCode = -1;
        } else {
            response.httpCode = response.code;
        }
        response.exception = e;
        if (e instanceof SocketTimeoutException) {
            NetworkError error = NetworkError.TIMEOUT;
            response.code = error.errorCode;
            response.body = error.msg;
        } else {
            response.code = NetworkError.REQUEST_FAILED.errorCode;
            response.body = NetworkError.REQUEST_FAILED.msg + oOOOoOOO.oOOOoOOO(new byte[]{}, 215) + ThreadUtils.throwableToString(e);
        }

        if (com.kwad.framework.config.DebugConfig.isDebug) {
            LogManager.printStackTraceOnly(e);
        }
    }

    /**
     * A read failure is logged and returns null instead of throwing, and the stream is closed
     * either way.
     */
    private static String readToString(InputStream in) {
        try {
            return StreamUtils.readString(in);
        } catch (IOException e) {
            LogManager.printStackTraceOnly(e);
            return null;
        } finally {
            IoUtils.closeQuietly(in);
        }
    }

    /**
     * The sign of expectLengthToReceive picks the mode. A positive value reads and counts bytes
     * without writing them, and a negative one copies into pureOutputStream. Zero still opens the
     * stream, reads nothing and reports the end. Timeouts are 10 seconds to connect and 120
     * seconds to read. It returns true only when no exception occurs; an exception propagates
     * after cleanup and skips notifyResponseEnd.
     */
    public static boolean downloadUrlToStream(String urlString, OutputStream pureOutputStream, long expectLengthToReceive, boolean shouldWriteData, AdHttpResponseListener listener) throws IOException {
        InputStream inputStream = null;
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        boolean succ = false;
        long totalLength, totalSize = 0;
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(urlString);
            urlConnection = (HttpURLConnection) url.openConnection();
            HttpConnectionWrapper.wrapHttpURLConnection(urlConnection);

            AdHttpResponseHelper.notifyResponseStart(listener);
            urlConnection.setRequestProperty(lerq.oOOOoOOO(new byte[]{}, 202), lerq.oOOOoOOO(new byte[]{}, 254));
            urlConnection.setConnectTimeout(10000);
            urlConnection.setReadTimeout(120000);
            urlConnection.setUseCaches(false);
            urlConnection.setDoInput(true);
            if (shouldWriteData) {
                urlConnection.setRequestProperty(lerq.oOOOoOOO(new byte[]{}, 50), lerq.oOOOoOOO(new byte[]{}, 143));
            } else {
                urlConnection.setRequestProperty(lerq.oOOOoOOO(new byte[]{}, 75), lerq.oOOOoOOO(new byte[]{}, 255));
            }
            urlConnection.setRequestProperty(lerq.oOOOoOOO(new byte[]{}, 126), oOOOoOOO.oOOOoOOO(new byte[]{}, 61));
            //公参，设置公共的参数
            NetworkHeaders.addCommonHeaders(urlConnection);
            // get total bytes
            totalLength = getContentLength(urlConnection);
            // get input stream
            inputStream = urlConnection.getInputStream();
            bis = new BufferedInputStream(inputStream);
            // download to destination
            byte[] mByteBuffer = new byte[1024];
            int bytes;
            if (expectLengthToReceive > 0) {
                // only read up to the expected length, nothing is written
                while ((bytes = bis.read(mByteBuffer)) != -1) {
                    totalSize += bytes;
                    AdHttpResponseHelper.notifyResponseProgress(listener, totalSize, totalLength);
                    // The check runs after a whole chunk is counted. With a limit of 1500 and full
                    // 1024-byte reads, the first read gives 1024, which is not above the limit,
                    // and the second gives 2048, which stops the loop.
                    if (totalSize > expectLengthToReceive) {
                        break;
                    }
                }
            } else if (expectLengthToReceive < 0) {
                if (pureOutputStream != null) {
                    bos = new BufferedOutputStream(pureOutputStream);
                }
                OutputStream outputStream = bos;
                while ((bytes = bis.read(mByteBuffer)) != -1) {
                    if (outputStream != null) {
                        outputStream.write(mByteBuffer, 0, bytes);
                    }
                    totalSize += bytes;
                    // A true return from the progress call ends the copy early, after this chunk
                    // has already been written.
                    boolean isFinished = AdHttpResponseHelper.notifyResponseProgress(listener, totalSize, totalLength);
                    if (isFinished) {
                        break;
                    }
                }
                if (outputStream != null) {
                    // This pushes the buffered bytes through to pureOutputStream before the
                    // finally block closes the buffer.
                    outputStream.flush();
                }
            }
            AdHttpResponseHelper.notifyResponseEnd(listener);
            succ = true;
        } finally {
            // Closing bos also closes the wrapped pureOutputStream, so the caller's stream is
            // closed only when the negative-length mode wrapped it.
            IoUtils.closeQuietly(bos);

            IoUtils.closeQuietly(bis);
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return succ;
    }


}
