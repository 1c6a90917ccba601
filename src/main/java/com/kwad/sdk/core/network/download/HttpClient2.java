/*
 * Static HTTP helpers over one OkHttpClient: GET, three POST forms (JSON, URL-encoded form,
 * multipart) and a streaming download. Each call builds a Request, adds the common headers (the
 * multipart POST skips them), then the caller's headers, runs the call synchronously on the
 * calling thread, records the HTTP code and reads the body as text. Request methods catch
 * exceptions and turn them into an error HttpResponse through handleError. The download method
 * instead throws, and hands the body to copyBody, whose maxsize argument picks between counting,
 * copying or doing nothing.
 */
package com.kwad.sdk.core.network.download;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.k.y.lerq;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.network.HttpResponse;
import com.kwad.sdk.core.network.NetworkError;
import com.kwad.sdk.core.network.NetworkHeaders;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.export.proxy.AdHttpBodyBuilder;
import com.kwad.sdk.export.proxy.AdHttpFormDataBuilder;
import com.kwad.sdk.export.proxy.AdHttpResponseHelper;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;
import com.kwad.sdk.utils.ThreadUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import okhttp3.ConnectionSpec;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

import org.json.JSONObject;

public final class HttpClient2 {
	/**
	 * Flag 2 is Pattern.CASE_INSENSITIVE; handleError reads capture group 1 as a status code.
	 */
	private static final Pattern codePattern = Pattern.compile(lerq.oOOOoOOO(new byte[]{}, 140), 2);
	/**
	 * Public and mutable: readBody decodes every text body with whatever value this holds at read
	 * time.
	 */
	public static String charset = oOOOoOOO.oOOOoOOO(new byte[]{}, 12);

	private static OkHttpClient sharedClient = null;

	/**
	 * In debug mode a second client is derived from client on first call and reused afterwards;
	 * otherwise the shared client is returned.
	 */
	public static OkHttpClient getClient() {
		if (com.kwad.framework.config.FrameworkConfig.isDebug) {
			if (sharedClient == null) {
				sharedClient = client.newBuilder().build();
			}
			return sharedClient;
		}
		return client;
	}

	/**
	 * Initialised during class init, after codePattern and sharedClient; buildClient sees client
	 * still null at that point.
	 */
	public static OkHttpClient client = buildClient();

	private static OkHttpClient buildClient() {

		// Only the first call builds; later calls return the existing client.
		if (client == null) {
			// Connect timeout 3 s, read timeout 6 s; CLEARTEXT in the specs is what lets plain
			// http URLs through.
			OkHttpClient.Builder builder = new OkHttpClient.Builder()
					.connectTimeout(3000, TimeUnit.MILLISECONDS)
					.readTimeout(6000, TimeUnit.MILLISECONDS)
					.connectionSpecs(Arrays.asList(ConnectionSpec.MODERN_TLS, ConnectionSpec.COMPATIBLE_TLS, ConnectionSpec.CLEARTEXT));
			// If installing the custom resolver fails, the client is built with OkHttp's default
			// DNS.
			try {
				builder.dns(new HostResolver());
			} catch (Throwable throwable) {
				LogManager.printStackTrace(throwable);
			}
			client = builder.build();
		}
		return client;
	}

	/**
	 * Sends a GET (the builder's default method). With readBody false the content is left as an
	 * empty string, and the status is recorded even for non-2xx replies.
	 */
	public static HttpResponse execute2(String url, @Nullable Map<String, String> headers, boolean readBody, boolean isCommonParams) {
		HttpResponse response = new HttpResponse();
		try {
			Request.Builder req = new Request.Builder().url(url);
			if (isCommonParams) {
				addCommonHeaders(req);
			}
			addHeaders(req, headers);
			Request request = req.build();
			Response rsp = getClient().newCall(request).execute();
			// Both fields get the HTTP code; handleError later checks statusCode to tell whether a
			// response had already arrived before the failure.
			response.statusCode = response.code = rsp.code();
			String str = "";
			if (readBody) {
				str = readBody(rsp);
			}
			response.content = str;
		} catch (Exception e) {
			handleError(response, e);
		}
		return response;
	}

	/**
	 * Each value is percent-encoded by encode and then added with addEncoded so it is not encoded
	 * twice; a null or empty value becomes "", and an entry that throws is skipped. With a null or
	 * empty map no body is set, so the request stays a GET.
	 */
	private static void applyFormBody(Request.Builder req, Map<String, String> bodys) {
		FormBody fb = null;
		if (null != bodys && !bodys.isEmpty()) {
			FormBody.Builder builder = new FormBody.Builder();
			for (Map.Entry<String, String> entry : bodys.entrySet()) {
				if (null != entry) {
					try {
						builder.addEncoded(entry.getKey(), encode(entry.getValue()));
					} catch (Exception e) {
						//ignore
					}
				}
			}
			fb = builder.build();
		}
		if (null != req && fb != null) {
			req.post(fb);
		}
	}

	/**
	 * Always adds the common headers and reads the body.
	 */
	public static HttpResponse doGet(String urlString, @Nullable Map<String, String> headers) {
		return execute2(urlString, headers, true,true);
	}

	/**
	 * jsonParams must not be null: setJsonBody calls toString on it, and the resulting exception
	 * is caught and reported as an unknown error.
	 */
	public static HttpResponse doPost(String url, Map<String, String> headers, JSONObject jsonParams) {
		HttpResponse response = new HttpResponse();
		try {
			Request.Builder req = new Request.Builder().url(url);
			addCommonHeaders(req);
			addHeaders(req, headers);
			setJsonBody(req, jsonParams);
			Request request = req.build();
			Response rsp = getClient().newCall(request).execute();
			response.statusCode = response.code = rsp.code();
			String str = "";
			str = readBody(rsp);
			response.content = str;
		} catch (Exception e) {
			handleError(response, e);
		}
		return response;
	}

	/**
	 * Unlike the other request methods, exceptions from the call propagate and any status other
	 * than exactly 200 (206 included) throws FileNotFoundException. Returns copyBody's result; the
	 * local HttpResponse is never handed back.
	 */
	public static boolean downloadUrlToStream(String url, OutputStream outputStream, long maxsize, boolean gzip, @Nullable AdHttpResponseListener responseListener)
			throws IOException {
		boolean result = false;
		HttpResponse response = new HttpResponse();
		Request.Builder req = new Request.Builder().url(url);
		Map<String, String> headers = new HashMap<String, String>();
		headers.put(lerq.oOOOoOOO(new byte[]{}, 145), oOOOoOOO.oOOOoOOO(new byte[]{}, 29));
		// The gzip flag only selects which fixed header pair is sent; decompression is decided
		// later from the response headers.
		if (gzip) {
			headers.put(oOOOoOOO.oOOOoOOO(new byte[]{}, 7), lerq.oOOOoOOO(new byte[]{}, 141));
		} else {
			headers.put(oOOOoOOO.oOOOoOOO(new byte[]{}, 25), lerq.oOOOoOOO(new byte[]{}, 11));
		}
		headers.put(lerq.oOOOoOOO(new byte[]{}, 233), lerq.oOOOoOOO(new byte[]{}, 90));
		addCommonHeaders(req);
		addHeaders(req, headers);
		Request request = req.build();
		Response rsp = getClient().newCall(request).execute();
		response.statusCode = response.code = rsp.code();
		if (rsp.code() != 200) {
			throw new FileNotFoundException(url);
		}
		result = copyBody(rsp, outputStream, maxsize, responseListener);
		return result;
	}

	/**
	 * Null or empty input yields "", and an unsupported charset is logged and also yields "".
	 */
	private static String encode(String value) {
		if (TextUtils.isEmpty(value)) {
			return "";
		}
		try {
			return URLEncoder.encode(value, lerq.oOOOoOOO(new byte[]{}, 152));
		} catch (UnsupportedEncodingException e) {
			LogManager.printStackTrace(e);
		}
		return "";
	}

	/**
	 * A missing header makes parseLong(null) throw, which is swallowed, so the result is -1;
	 * "1024" gives 1024 and any non-numeric value gives -1.
	 */
	private static long getContentLength(Response response) {
		String contentLeng = response.header(oOOOoOOO.oOOOoOOO(new byte[]{}, 159));
		long len = -1;
		try {
			len = Long.parseLong(contentLeng);
		} catch (Throwable throwable) {
		}
		return len;
	}

	/**
	 * addHeader appends; because addHeaders removes a name before adding it, a caller header with
	 * one of these names replaces the common value.
	 */
	private static void addCommonHeaders(Request.Builder req) {
		req.addHeader(lerq.oOOOoOOO(new byte[]{}, 71), NetworkHeaders.getUserAgent());
		req.addHeader(oOOOoOOO.oOOOoOOO(new byte[]{}, 146), NetworkHeaders.getPrimaryHeaderValue());
		req.addHeader(lerq.oOOOoOOO(new byte[]{}, 102), NetworkHeaders.getSecondaryHeaderValue());
	}

	/**
	 * If bodys is null or empty, applyFormBody sets no body and the request goes out as a GET.
	 */
	public static HttpResponse doPost(String urlString, Map<String, String> headers, Map<String, String> bodys) {
		HttpResponse response = new HttpResponse();
		try {
			Request.Builder req = new Request.Builder().url(urlString);
			addCommonHeaders(req);
			addHeaders(req, headers);
			applyFormBody(req, bodys);
			Request request = req.build();
			Response rsp = getClient().newCall(request).execute();
			response.statusCode = response.code = rsp.code();
			String str = "";
			str = readBody(rsp);
			response.content = str;
		} catch (Exception e) {
			handleError(response, e);
		}
		return response;
	}

	/**
	 * A statusCode already set from a received response is kept, while code and content are always
	 * replaced by an error code and message. For an IOException with no status, the number matched
	 * in the message becomes statusCode.
	 */
	private static void handleError(@NonNull HttpResponse response, Exception e) {
		response.exception = e;

		// Recover the HTTP status code from the exception message when none was received
		if (response.statusCode == -1) {
			if (e instanceof IOException) {
				String info = e.getMessage();
				if (info != null) {
					Matcher matcher = codePattern.matcher(info);
					if (matcher.find()) {
						try {
							int code = Integer.parseInt(matcher.group(1));
							response.statusCode = code;
						} catch (Exception e11) {
							//ignore
						}
					}
				}
			}
		}

		// SocketTimeoutException is an IOException, so it can pass through the status recovery
		// above as well.
		if (e instanceof SocketTimeoutException) {
			response.code = NetworkError.timeoutError.errorCode;
			response.content = NetworkError.timeoutError.msg;
		} else {
			response.code = NetworkError.unknownError.errorCode;
			response.content = NetworkError.unknownError.msg + oOOOoOOO.oOOOoOOO(new byte[]{}, 108) + ThreadUtils.throwableToString(e);
		}

		if (com.kwad.framework.config.FrameworkConfig.isDebug) {
			LogManager.printStackTraceOnly(e);
		}

	}

	/**
	 * Only caller headers are added here, not the common ones. With a null builder, or one that
	 * adds no parts, MultipartBody.Builder.build throws and the call is reported as an unknown
	 * error.
	 */
	public static HttpResponse doPost(String urlString, Map<String, String> headers, final AdHttpBodyBuilder bodys) {
		HttpResponse response = new HttpResponse();
		try {
			final MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
			if (null != bodys) {
				// The adapter writes straight into multipart, so only parts added through it
				// before build() below are sent.
				bodys.buildFormData(new AdHttpFormDataBuilder() {
					@Override
					public void addFormDataPart(String name, String value) {
						multipart.addFormDataPart(name, value);
					}

					@Override
					public void addFormDataPart(String name, String fileName, String mediaType, byte[] data) {
						// MediaType.parse returns null for a malformed type, giving a file part
						// with no content type.
						final RequestBody fileBody = RequestBody.create(MediaType.parse(mediaType), data);
						multipart.addFormDataPart(name, fileName, fileBody);
					}
				});
			}
			RequestBody requestBody = multipart.build();
			Request.Builder req = new Request.Builder().url(urlString).post(requestBody);
			addHeaders(req, headers);
			Request request = req.build();
			Response rsp = getClient().newCall(request).execute();
			response.statusCode = response.code = rsp.code();
			String str = "";
			str = readBody(rsp);
			response.content = str;
		} catch (Exception e) {
			handleError(response, e);
		}
		return response;
	}

	/**
	 * Each header is removed before it is added, so the map's value replaces any earlier one of
	 * the same name. A null key or value makes OkHttp throw, the exception is swallowed, and after
	 * a failed add the old header is already gone.
	 */
	private static void addHeaders(Request.Builder req, @Nullable Map<String, String> headers) {
		if (null != req && null != headers && !headers.isEmpty()) {
			for (Map.Entry<String, String> entry : headers.entrySet()) {
				if (null != entry) {
					try {
						req.removeHeader(entry.getKey());
						req.addHeader(entry.getKey(), entry.getValue());
					} catch (Exception throwable) {

					}
				}
			}
		}
	}

	private static void setJsonBody(Request.Builder req, JSONObject jsonParams) {
		final RequestBody requestBody = RequestBody.create(MediaType.parse(lerq.oOOOoOOO(new byte[]{}, 107)), jsonParams.toString());
		req.post(requestBody);
	}

	/**
	 * The values of one response header are compared case-insensitively with a fixed token; on a
	 * match the body is wrapped in GZIPInputStream before decoding with charset.
	 */
	private static String readBody(Response rsp) throws IOException {
		InputStream inputStream = null;
		InputStream temstream = null;
		InputStreamReader inputStreamReader = null;
		BufferedReader reader = null;
		try {
			StringBuilder ret = new StringBuilder();
			inputStream = rsp.body().byteStream();
			boolean gziped = false;
			List<String> list = rsp.headers(oOOOoOOO.oOOOoOOO(new byte[]{}, 243));
			if (null != list) {
				for (String temp : list) {
					if (oOOOoOOO.oOOOoOOO(new byte[]{}, 188).equalsIgnoreCase(temp)) {
						gziped = true;
						break;
					}
				}
			}
			if (gziped) {
				temstream = new GZIPInputStream(inputStream);
			} else {
				temstream = inputStream;
			}
			inputStreamReader = new InputStreamReader(temstream, charset);
			reader = new BufferedReader(inputStreamReader, 8);

			String line = null;
			// readLine drops line terminators, so a body "a\nb" is returned as "ab".
			while ((line = reader.readLine()) != null) {
				ret.append(line);
			}
			return ret.toString();
		} finally {
			IoUtils.closeQuietly(reader);
			IoUtils.closeQuietly(inputStreamReader);
			IoUtils.closeQuietly(temstream);
			IoUtils.closeQuietly(inputStream);
		}
	}

	/**
	 * maxsize > 0 reads without writing, maxsize < 0 copies into outputStream, and maxsize == 0
	 * reads nothing; contentLen may be -1 when the length is unknown.
	 */
	private static boolean copyBody(Response rsp, OutputStream outputStream, long maxsize, AdHttpResponseListener responseListener) throws IOException {
		InputStream inputStream = null;
		InputStream temstream = null;
		BufferedInputStream bufferedInputStream = null;
		BufferedOutputStream bufferedOutputStream = null;
		long writeOutLen = 0L;
		try {
			AdHttpResponseHelper.notifyResponseStart(responseListener);
			inputStream = rsp.body().byteStream();
			boolean gziped = false;
			List<String> list = rsp.headers(lerq.oOOOoOOO(new byte[]{}, 134));
			long contentLen = getContentLength(rsp);
			if (null != list) {
				for (String temp : list) {
					if (lerq.oOOOoOOO(new byte[]{}, 40).equalsIgnoreCase(temp)) {
						gziped = true;
						break;
					}
				}
			}
			if (gziped) {
				temstream = new GZIPInputStream(inputStream);
			} else {
				temstream = inputStream;
			}
			bufferedInputStream = new BufferedInputStream(temstream);
			byte[] buffer = new byte[1024];
			int readLen = 0;
			if (maxsize > 0) {
				// Only reads and reports progress until the limit is passed; nothing is written out
				while ((readLen = bufferedInputStream.read(buffer)) != -1) {
					writeOutLen += readLen;
					AdHttpResponseHelper.notifyResponseProgress(responseListener, writeOutLen, contentLen);
					// Example: maxsize 1500 with full 1024-byte reads stops after the second read,
					// once 2048 bytes have been counted.
					if (writeOutLen > maxsize) {
						break;
					}
				}
			} else if (maxsize < 0) {
				if (null != outputStream) {
					bufferedOutputStream = new BufferedOutputStream(outputStream);
				}
				while ((readLen = bufferedInputStream.read(buffer)) != -1) {
					if (null != bufferedOutputStream) {
						bufferedOutputStream.write(buffer, 0, readLen);
					}

					writeOutLen += readLen;
					// A listener answering true stops the copy early; the bytes read so far are
					// already written.
					if (AdHttpResponseHelper.notifyResponseProgress(responseListener, writeOutLen, contentLen)) {
						break;
					}

				}
				if (null != bufferedOutputStream) {
					bufferedOutputStream.flush();
				}
			}

			// True is returned whenever no exception occurs, including early stops and maxsize 0.
			return true;
		} finally {
			IoUtils.closeQuietly(bufferedInputStream);
			// Closing the BufferedOutputStream also closes the caller's outputStream.
			IoUtils.closeQuietly(bufferedOutputStream);
			IoUtils.closeQuietly(temstream);
			IoUtils.closeQuietly(inputStream);
		}
	}

}
