/*
 * Sends one-shot HTTPS GET or POST requests and returns the response body as a String, or null on
 * a non-2xx status or any exception. Each request builds an SSLContext from the platform's default
 * X509 trust manager, installs its socket factory as the process-wide default for
 * HttpsURLConnection, and sets the hostname verifier from PluginHostnameVerifier. The body is read
 * fully by readBytes and decoded with the charset that parseCharset takes from a response header.
 * One shared instance is handed out through Holder.
 */
package com.bytedance.sdk.openadsdk.api.plugin.net;

import com.k.util.StringUtil;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Arrays;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import strings.guard.runtime.decoder.impl.StringDecoder;

public class HttpsClient {
    /**
     * Initializing with a null KeyStore makes the factory use the system's default trusted
     * certificates. Exactly one X509TrustManager is required; anything else throws
     * IllegalStateException listing the managers found.
     */
    private X509TrustManager getDefaultTrustManager() throws IOException {
        try {
            TrustManagerFactory instance = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            instance.init((KeyStore) null);
            TrustManager[] trustManagers = instance.getTrustManagers();
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException(new StringBuilder(StringDecoder.decode(new byte[]{}, 200)).append(Arrays.toString(trustManagers)).toString());
            }
            return (X509TrustManager) trustManagers[0];
        } catch (GeneralSecurityException e) {
            // Security-provider failures are rewrapped as IOException so callers handle a single
            // exception type.
            throw new IOException(StringDecoder.decode(new byte[]{}, 225), e);
        }
    }

    /**
     * The private constructor leaves Holder as the only creator.
     */
    private HttpsClient() {
    }

    public String request(boolean post, String url, byte[] body) {
        HttpsURLConnection connection = null;
        try {
            URL requestUrl = new URL(url);
            // setDefaultSSLSocketFactory is static, so it affects every HttpsURLConnection the
            // process opens afterwards, not just this one; it is rebuilt on each call.
            HttpsURLConnection.setDefaultSSLSocketFactory(createSocketFactory(getDefaultTrustManager()));
            connection = (HttpsURLConnection) requestUrl.openConnection();
            // Connect timeout is 5000 ms; no read timeout is set, so a stalled server can block
            // the read.
            connection.setConnectTimeout(5000);
            connection.setHostnameVerifier(PluginHostnameVerifier.instance);
            // The connection writes a body only for a POST with a non-empty body; otherwise it
            // takes the other request method string.
            if (post && body != null && body.length != 0) {
                connection.setDoOutput(true);
                // Fixed-length streaming sends body.length as the content length and avoids
                // buffering the whole body in the connection.
                connection.setFixedLengthStreamingMode(body.length);
                BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(connection.getOutputStream());
                bufferedOutputStream.write(body);
                bufferedOutputStream.flush();
                bufferedOutputStream.close();
                connection.setRequestMethod(StringDecoder.decode(new byte[]{}, 190));
            } else {
                connection.setRequestMethod(StringUtil.decode(new byte[]{}, 37));
            }
            // getResponseCode completes the request if needed and blocks until the status line
            // arrives.
            int responseCode = connection.getResponseCode();
            // Only 2xx statuses produce a body; every other status returns null.
            if (responseCode < 200 || responseCode >= 300) {
                return null;
            }
            String charset = parseCharset(connection.getHeaderField(StringDecoder.decode(new byte[]{}, 120)), StringDecoder.decode(new byte[]{}, 139));
            // readBytes closes the input stream once it has read everything.
            return new String(readBytes(connection.getInputStream(), 1024), charset);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // disconnect runs on every path, and any error from it is ignored.
            if (connection != null) {
                try {
                    connection.disconnect();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Reads to end of stream in chunks of bufferSize bytes (at least 1), closes both streams and
     * returns the collected bytes. A null stream gives null.
     */
    private static byte[] readBytes(InputStream inputStream, int bufferSize) throws IOException {
        if (inputStream == null) {
            return null;
        }
        int size = bufferSize <= 0 ? 1 : bufferSize;
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[size];
        while (true) {
            // read returns -1 at end of stream; otherwise only the bytes actually read are
            // appended.
            int read = inputStream.read(buffer);
            if (read == -1) {
                break;
            }
            outputStream.write(buffer, 0, read);
        }
        outputStream.close();
        inputStream.close();
        return outputStream.toByteArray();
    }

    // Looks for a "name=value" parameter after the first segment of the header value.
    private static String parseCharset(String header, String defaultCharset) {
        if (header != null) {
            String[] parts = header.split(StringUtil.decode(new byte[]{}, 249), 0);
            for (int i = 1; i < parts.length; i++) {
                // Each later segment is trimmed and split into name and value. Pairs that do not
                // split into exactly two pieces are skipped, and the first matching name wins.
                String[] pair = parts[i].trim().split(StringUtil.decode(new byte[]{}, 98), 0);
                if (pair.length == 2 && pair[0].equals(StringUtil.decode(new byte[]{}, 233))) {
                    return pair[1];
                }
            }
        }
        // A null header or no matching pair falls back to the caller's default.
        return defaultCharset;
    }

    private SSLSocketFactory createSocketFactory(X509TrustManager trustManager) throws IOException {
        try {
            SSLContext instance = SSLContext.getInstance(StringDecoder.decode(new byte[]{}, 159));
            // The context has no key managers and uses the default SecureRandom, so only server
            // authentication through the given trust manager applies.
            instance.init(null, new TrustManager[]{trustManager}, null);
            return instance.getSocketFactory();
        } catch (GeneralSecurityException e) {
            throw new IOException(StringUtil.decode(new byte[]{}, 219), e);
        }
    }

    public static HttpsClient getInstance() {
        // Holder is initialized, and the instance created, on first access; JVM class
        // initialization makes that thread-safe.
        return Holder.getInstance();
    }

    public static final class Holder {
        private static final HttpsClient instance = new HttpsClient();

        public static HttpsClient getInstance() {
            return instance;
        }
    }
}
