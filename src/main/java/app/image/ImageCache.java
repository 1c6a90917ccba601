/*
 * Loads images by url through two tiers. The first is a url-to-file-path LruCache backed by files
 * in an app-private directory. The second is an OkHttp fetch whose result is decoded, downsampled
 * or recompressed, and then written to that directory. fetch checks first that a stored file still
 * decodes, and if so hands the read to a DiskLoadTask. Otherwise it registers the callback in a
 * per-url set and starts a request; later callers for the same url join that set while the request
 * runs. notifySuccess and notifyFailure post to the main thread, deliver to every queued callback
 * and then drop the url's entry.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import com.common.text.TextDecoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Future;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import com.bumptech.glide.Glide;
import app.core.singleton.Singleton;
import app.storage.HashUtil;
import app.storage.LogUtils;
import app.storage.MainThreadUtils;
import app.message.task.TaskExecutor;
import app.strings.core.common.codec.StringDecoder;

/**
 * One instance is kept through Singleton, and shared() returns it.
 */
public class ImageCache extends Singleton {
	/**
	 * Maps the original url, not the encoded one, to the absolute path of its cached file. It
	 * holds 500 entries, because LruCache counts one unit per entry unless sizeOf is overridden.
	 */
	private LruCache<String, String> filePaths;
	/**
	 * Callbacks waiting on a running request, keyed by url. A key being present marks the request
	 * as running, and the entry is removed once results are delivered.
	 */
	private ConcurrentHashMap<String, CopyOnWriteArraySet<LoadCallback>> callbacks;

	/**
	 * Network results arrive on the main thread. Disk-path failures arrive on whichever thread
	 * reports them.
	 */
	public static interface LoadCallback {
		public void onLoadSuccess(String url, Bitmap bitmap);

		public void onLoadFail(String url, String error);
	}

	private LruCache<String, Bitmap> memoryCache;

	@Deprecated public ImageCache() {
		this.memoryCache = new LruCache<>(500);
		this.filePaths = new LruCache<>(500);
		this.callbacks = new ConcurrentHashMap<>();
	}

	private final static String CONSTANT_TEXT =
		StringDecoder.decode(new byte[] {}, 126);

	public static ImageCache shared() {
		return Singleton.getInstance(ImageCache.class);
	}

	private int sizeTier128 = 128;
	private int sizeTier256 = 256;
	private int sizeTier512 = 512;
	private int sizeTier1024 = 1024;
	private int sizeTier2048 = 2048;
	private float maxMemoryMb = 0;

	/**
	 * Rounds the heap limit in megabytes up to the next tier: 192 MB returns 256, and anything
	 * above 1024 returns 2048. The limit is measured once and kept; 0 means not yet measured.
	 */
	private int chooseCacheSize() {
		if (maxMemoryMb == 0)
			maxMemoryMb = (float) (Runtime.getRuntime().maxMemory() * 1.0 / (1024 * 1024));
		if (maxMemoryMb <= sizeTier128) return sizeTier128;
		if (maxMemoryMb <= sizeTier256) return sizeTier256;
		if (maxMemoryMb <= sizeTier512) return sizeTier512;
		if (maxMemoryMb <= sizeTier1024) return sizeTier1024;
		else return sizeTier2048;
	}

	/**
	 * Creates the directory when it is absent. If it exists but the path map is empty, as on the
	 * first save after this instance is built, every file left in it is deleted, because no entry
	 * points to those files.
	 */
	private void prepareDirectory(File pic) {
		if (!pic.exists()) {
			pic.mkdirs();
		}
		else if (filePaths.size() == 0) {
			// listFiles returns null on an I/O error, hence the check.
			File files[] = pic.listFiles();
			if (files != null && files.length > 0) {
				for (final File file : files) {
					file.delete();
				}
			}
		}
	}

	/**
	 * Size goal for a stored file. The two constants below are passed to powerOfTwoSampleSize as
	 * pixel budgets.
	 */
	private static final int MAX_PART_BYTES = 80 * 1024;//80kb
	private static final int MAX_DECODE_BYTES = 256 * 1024;//256K
	private static final int MAX_COMPRESS_PIXELS = 65536;

	/**
	 * Encodes the bitmap into memory and stores the bytes under the url through saveToDisk. It
	 * returns the bitmap, which on the PNG shrink path is the newly decoded smaller one.
	 */
	private Bitmap compressAndStore(
		Context context,
		int quality, String url, Bitmap bitmap) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			//No Alpha In it，JPEG优先
			if (!bitmap.hasAlpha()) {
				Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
				LogUtils.logDebug(
					TextDecoder.decode(new byte[] {}, 82),
					StringDecoder.decode(new byte[] {}, 214));
				// quality 90 always gets a first pass, then steps down while still too large
				while ((baos.toByteArray().length > MAX_PART_BYTES && quality > 5)
					|| quality == 90) {
					// Starting at 90, each pass re-encodes and lowers quality by 5. It stops once
					// the output fits in 80 KB or after the pass at 10, which leaves quality at 5.
					baos.reset();
					bitmap.compress(format,
							quality,
							baos);
					quality = quality - 5;
				}
			}
			else {
				//无损压缩
				LogUtils.logDebug(
					StringDecoder.decode(new byte[] {}, 26),
					TextDecoder.decode(new byte[] {}, 174));
				// PNG is lossless, and Bitmap.compress ignores the quality value for it.
				Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
				bitmap.compress(format,
					quality,
					baos);
				//压缩无效时，进行长宽的缩减
				if (baos.toByteArray().length > MAX_PART_BYTES) {
					LogUtils.logDebug(
						StringDecoder.decode(new byte[] {}, 124),
						StringDecoder.decode(new byte[] {}, 128)
						+ formatSize(baos.toByteArray().length));
					// Reads only the encoded dimensions. It then picks a sample size that keeps
					// the decode near 65536 pixels: 1024x1024 gives ceil(sqrt(16)) = 4, so the
					// decode is 256x256.
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inJustDecodeBounds = true;
					ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
					BitmapFactory.decodeStream(bais, null, options);
					int SAMPLE_SIZE = MAX_COMPRESS_PIXELS;
					options.inSampleSize = powerOfTwoSampleSize(options, -1, SAMPLE_SIZE);
					options.inJustDecodeBounds = false;
					// RGB_565 uses 2 bytes per pixel and has no alpha channel.
					options.inPreferredConfig = Bitmap.Config.RGB_565;
					bais = new ByteArrayInputStream(baos.toByteArray());
					bitmap = BitmapFactory.decodeStream(bais, null, options);

					baos.reset();
					bitmap.compress(format,
						quality,
						baos);
				}
			}
			// Both branches end here, so the url's path is stored with whichever encoding was
			// produced last.
			saveToDisk(context, url, baos.toByteArray());
			baos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	/**
	 * Chooses the unit by powers of 1024: 2048 formats 2048 / 1024.0 = 2 with the second unit
	 * suffix. Zero has its own text.
	 */
	private static String formatSize(long size) {
		DecimalFormat format = new DecimalFormat(
			StringDecoder.decode(new byte[] {}, 14));
		if (size == 0) {
			return StringDecoder.decode(new byte[] {}, 90);
		}
		else if (size < 1024) {
			return format.format((double) size) + StringDecoder.decode(new byte[] {}, 225);
		}
		else if (size < 1024 * 1024) {
			return format.format(size / 1024.0) + StringDecoder.decode(new byte[] {}, 65);
		}
		else if (size < 1024 * 1024 * 1024) {
			return format.format((size / 1048576.0)) + TextDecoder.decode(new byte[] {}, 206);
		}
		else {
			return format.format((size / 1073741824.0))
				+ TextDecoder.decode(new byte[] {}, 68);
		}
	}

	// a cached file path exists and decodes to a bitmap
	private boolean isDiskCached(String url) {
		// Decodes the whole file just to test it. A stale or corrupt path therefore falls through
		// to a network fetch.
		return filePaths.get(url) != null && BitmapFactory.decodeFile(filePaths.get(url)) != null;
	}

	// decodes on a worker thread; success is posted back to the main thread
	private void loadFromDisk(final String url, final LoadCallback callback) {
		// With no stored path, failure is reported at once on the calling thread.
		if (filePaths != null && filePaths.get(url) != null) {
			TaskExecutor.getInstance().executeCached(new DiskLoadTask(this, url, callback));
		}
		else callback.onLoadFail(url, TextDecoder.decode(new byte[] {}, 75));
	}

	public OkHttpClient httpClient = new OkHttpClient();

	/**
	 * Does nothing if no callbacks are registered for the url. Otherwise, on the main thread, each
	 * queued callback gets the error and the url's entry is removed, so the next fetch starts a
	 * new request.
	 */
	private void notifyFailure(final String url, final String error) {
		if (callbacks.containsKey(url)) {
			MainThreadUtils.getHandler().post(new Runnable() {
				@Override public void run() {
					CopyOnWriteArraySet<LoadCallback> callbackSet = callbacks.get(url);
					if (callbackSet != null && callbackSet.size() > 0) {
						for (LoadCallback callback : callbackSet) {
							callback.onLoadFail(url, error);
						}
						callbackSet.clear();
					}
					dropCallback(url);
				}
			});
		}
	}

	/**
	 * On the main thread, gives each callback its own mutable RGB_565 copy and then recycles the
	 * original. Callbacks must not keep bitmapOrigin itself. A copy that fails or throws becomes
	 * onLoadFail for that one callback only.
	 */
	private void notifySuccess(final String url, final Bitmap bitmapOrigin) {
		if (callbacks.containsKey(url)) {
			MainThreadUtils.getHandler().post(new Runnable() {
				@Override public void run() {
					CopyOnWriteArraySet<LoadCallback> callbackSet = callbacks.get(url);
					if (callbackSet != null && callbackSet.size() > 0) {
						for (LoadCallback callback : callbackSet) {
							try {
								Bitmap bitmap = bitmapOrigin.copy(Bitmap.Config.RGB_565, true);
								if (bitmap != null) {
									callback.onLoadSuccess(url, bitmap);
								}
								else {
									callback.onLoadFail(url,
										TextDecoder.decode(new byte[] {}, 254));
								}
							} catch (Exception e) {
								callback.onLoadFail(url, TextDecoder.decode(new byte[] {}, 108));
							}
						}
						callbackSet.clear();

						//OOM 释放
						if (bitmapOrigin != null && !bitmapOrigin.isRecycled()) {
							bitmapOrigin.recycle();
						}
					}
					dropCallback(url);
				}
			});
		}
	}

	//在回调完成中调动（down or failure)
	private void dropCallback(String url) {
		callbacks.remove(url);
	}

	/**
	 * Rounds calculateSampleSize up to a power of two while it is at most 8, and to a multiple of
	 * 8 above that. For example, 3 becomes 4, 5 becomes 8, 9 becomes 16 and 17 becomes 24.
	 */
	public static int powerOfTwoSampleSize(BitmapFactory.Options options, int minSideLength,
						int maxNumOfPixels) {
		int initialSize = calculateSampleSize(options, minSideLength, maxNumOfPixels);
		int roundedSize;
		if (initialSize <= 8) {
			roundedSize = 1;
			while (roundedSize < initialSize) {
				roundedSize <<= 1;
			}
		}
		else {
			roundedSize = (initialSize + 7) / 8 * 8;
		}

		return roundedSize;
	}

	/**
	 * lowerBound is the smallest factor that brings width*height within maxNumOfPixels. upperBound
	 * is the largest factor that keeps both sides at least minSideLength, and -1 disables either
	 * bound. Callers here pass -1 for minSideLength, so the result is lowerBound: 4000x3000
	 * against 262144 gives ceil(sqrt(45.8)) = 7.
	 */
	private static int calculateSampleSize(BitmapFactory.Options options, int minSideLength,
					       int maxNumOfPixels) {
		double w = options.outWidth;
		double h = options.outHeight;
		int lowerBound = (maxNumOfPixels == -1) ? 1 : (int) Math
			.ceil(Math.sqrt(w * h / maxNumOfPixels));
		int upperBound = (minSideLength == -1) ? 128 : (int) Math.min(
			Math.floor((w) / (double) (minSideLength)),
			Math.floor((h) / (double) (minSideLength)));
		if (upperBound < lowerBound) {
			return lowerBound;
		}
		if ((maxNumOfPixels == -1) && (minSideLength == -1)) {
			return 1;
		}
		else if (minSideLength == -1) {
			return lowerBound;
		}
		else {
			return upperBound;
		}
	}

	/**
	 * Reports whether the decoded pattern matches anywhere in str. fetch uses the result to decide
	 * whether the last url segment gets URL-encoded.
	 */
	public boolean hasNonAscii(String str) {
		Pattern pattern = Pattern.compile(
			StringDecoder.decode(new byte[] {}, 18));
		Matcher m = pattern.matcher(str);

		if (m.find()) {
			return true;
		}
		return false;
	}

	public void load(Context context, String url,
			 LoadCallback callback) {
		load(context, url, 2, callback);
	}

	/**
	 * type is not read; both overloads end in fetch.
	 */
	public void load(Context context, String url, int type,
			 LoadCallback callback) {
		fetch(context, url, callback);
	}

	public void fetch(final Context context,
			   final String url,
			   final LoadCallback callback) {
		if (isDiskCached(url)) {
			LogUtils.logDebug(
				TextDecoder.decode(new byte[] {}, 38),
				StringDecoder.decode(new byte[] {}, 40)
				+ url);
			loadFromDisk(url, callback);
		}
		else {
			if (callbacks.containsKey(url)) {// a request for this url is already running: queue the callback
				LogUtils.logDebug(
					TextDecoder.decode(new byte[] {}, 210),
					TextDecoder.decode(new byte[] {}, 234)
						+ url);
				CopyOnWriteArraySet<LoadCallback> callbackSet = callbacks.get(url);
				if (callbackSet == null) {
					callbackSet = new CopyOnWriteArraySet<>();
				}
				// CopyOnWriteArraySet ignores a callback that is already in the set, so the same
				// instance is notified only once.
				callbackSet.add(callback);
			}
			else {
				// Holds anything thrown while building or enqueueing the request, so it can be
				// reported after the try.
				Throwable lastThrow = null;
				try {
					//URL编码
					int index = url.lastIndexOf(StringDecoder.decode(new byte[] {}, 208)) + 1;
					String theUrl = url;
					if (index > 0) {
						String lastPart = url.substring(index);
						// Only that last segment is encoded. The original url stays the key in
						// both maps.
						if (hasNonAscii(lastPart)) {
							lastPart = URLEncoder.encode(lastPart,
								StringDecoder.decode(new byte[] {}, 143));
						}
						theUrl = url.substring(0, index) + lastPart;
					}

					Request request = new Request.Builder()
						.get()
						.url(theUrl)
						.build();
					LogUtils.logDebug(StringDecoder.decode(new byte[] {}, 67),
						TextDecoder.decode(new byte[] {}, 40) + url);
					LogUtils.logDebug(
						StringDecoder.decode(new byte[] {}, 123),
						StringDecoder.decode(new byte[] {}, 142)
						+ theUrl);
					// The set is registered before the request is enqueued, so the response
					// handlers and any concurrent fetch for this url find it.
					CopyOnWriteArraySet<LoadCallback> callbackSet = new CopyOnWriteArraySet<>();
					callbackSet.add(callback);
					callbacks.put(url, callbackSet);
					httpClient.newCall(request).enqueue(new Callback() {
						@Override
						public void onFailure(Call call, IOException e) {
							// Runs on an OkHttp thread; notifyFailure switches to the main thread.
							reportFailure(ImageCache.this, url,
								TextDecoder.decode(new byte[] {}, 189) + e.getMessage());
						}

						@Override
						public void onResponse(Call call, Response response) {
							try {
								// Reads the whole body into memory, and every size check below
								// uses this array.
								byte[] bytes = response.body().bytes();
								Bitmap bitmap = null;

								BitmapFactory.Options options = new BitmapFactory.Options();
								// A bounds-only decode fills outWidth and outHeight without
								// allocating pixels.
								options.inJustDecodeBounds = true;
								ByteArrayInputStream stream = new ByteArrayInputStream(bytes);
								BitmapFactory.decodeStream(stream, null, options);
								stream.close();

								// Counts how many 80 KB units the download spans, minus one. A 200
								// KB body gives 2 - 1 = 1, and anything under 80 KB gives -1.
								int cutRate = bytes.length / MAX_PART_BYTES - 1;
								int SAMPLE_SIZE = MAX_DECODE_BYTES;

								// Uses the 256*1024 constant as a pixel budget: 1024x1024 gives
								// ceil(sqrt(4)) = 2. When sampling applies, cutRate is recomputed
								// on the bytes divided by sampleSize squared.
								int sampleSize = powerOfTwoSampleSize(options, -1, SAMPLE_SIZE);
								options.inSampleSize = sampleSize;
								if (sampleSize > 1) {
									cutRate = bytes.length / (sampleSize * sampleSize)
										/ MAX_PART_BYTES - 1;
								}
								LogUtils.logDebug(
									StringDecoder.decode(new byte[] {}, 146),
									StringDecoder.decode(new byte[] {}, 80) + formatSize(bytes.length));

								if (cutRate > 1) {
									LogUtils.logDebug(TextDecoder.decode(new byte[] {}, 157),
										TextDecoder.decode(new byte[] {}, 103) + options.inSampleSize);
								}
								//保持Real options
								options.inJustDecodeBounds = false;
								if (sampleSize < 2 && cutRate < 0) {// small enough: store the raw bytes as they are
									LogUtils.logDebug(StringDecoder.decode(new byte[] {}, 62),
										StringDecoder.decode(new byte[] {}, 93));
									// Writes the downloaded bytes unchanged, so the cached file
									// keeps the server's encoding.
									saveToDiskOn(ImageCache.this, context, url,
										bytes);

									LogUtils.logDebug(
										TextDecoder.decode(new byte[] {}, 81),
										StringDecoder.decode(new byte[] {}, 6) +
											filePaths.get(url));
									// If saveToDisk failed, no path is stored. new File then
									// throws on the null path, and the outer catch reports that as
									// a failure.
									File tempFile = new File(filePaths.get(url));
									LogUtils.logDebug(
										StringDecoder.decode(new byte[] {}, 51),
										tempFile.exists()
											+ StringDecoder.decode(new byte[] {}, 167)
											+ filePaths.get(url)
											+ StringDecoder.decode(new byte[] {}, 59)
											+ tempFile.getTotalSpace());

									bitmap = BitmapFactory.decodeFile(filePaths.get(url));

									if (bitmap == null) {
										LogUtils.logDebug(TextDecoder.decode(new byte[] {}, 198),
											TextDecoder.decode(new byte[] {}, 123));
										bitmap = decodeBitmap(bytes);
									}
									bitmap = BitmapFactory.decodeStream(
										new ByteArrayInputStream(bytes));
									if (bitmap != null) {
										reportSuccess(ImageCache.this,
											url, bitmap);
										return;
									}
									else {
										// When the raw bytes do not decode, Glide loads the same
										// url. future.get() blocks this OkHttp thread until the
										// load finishes or fails.
										Future future = Glide.with(
											context).asBitmap().load(
											url).submit();
										try {
											bitmap = (Bitmap) future.get();
										} catch (Throwable throwable) {
											throwable.printStackTrace();
										}
										if (bitmap != null) {
											reportSuccess(ImageCache.this,
												url, bitmap);
											return;
										}
									}
								}
								else {
									// Decodes with the chosen inSampleSize, then stores a
									// recompressed copy that starts at quality 90. The decoded
									// bitmap is what gets reported, not the returned one.
									ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
									bitmap = BitmapFactory.decodeStream(
										bais, null, options);
									bais.close();
									if (bitmap != null) {
										LogUtils.logDebug(StringDecoder.decode(new byte[] {}, 88),
											StringDecoder.decode(new byte[] {}, 144));
										compressAndStoreOn(ImageCache.this,
											context, 90,
											url,
											bitmap);
										if (bitmap != null) {
											reportSuccess(ImageCache.this,
												url, bitmap);
											return;
										}
									}
								}
								// Reached only when no branch returned, that is, when every decode
								// attempt gave null.
								reportFailure(ImageCache.this, url,
									TextDecoder.decode(new byte[] {}, 209));
							} catch (Throwable e) {
								// Any Throwable, including an OutOfMemoryError, becomes a failure
								// for all queued callbacks.
								e.printStackTrace();
								reportFailure(ImageCache.this,
									url,
									TextDecoder.decode(new byte[] {}, 204) + e.getMessage());
							}
						}
					});
				} catch (Throwable throwable) {
					lastThrow = throwable;
				}
				if (lastThrow != null) {
					notifyFailure(url, StringDecoder.decode(new byte[] {}, 137) + lastThrow.getMessage());
				}
			}
		}
	}

	/**
	 * Writes the bytes to a file named by HashUtil.hashToHex(url) in an app-private directory. The
	 * path is stored only after the write succeeds. On an IOException nothing is stored, so
	 * isDiskCached stays false for the url.
	 */
	private void saveToDisk(Context context, String url, byte[] bytes) {
		File pic = context.getDir(StringDecoder.decode(new byte[] {}, 173), Context.MODE_PRIVATE);
		prepareDirectory(pic);

		try {
			File file = new File(pic.getAbsolutePath(), HashUtil.hashToHex(url));
			LogUtils.logDebug(StringDecoder.decode(new byte[] {}, 63),
				StringDecoder.decode(new byte[] {}, 103) + file.getAbsolutePath());
			FileOutputStream fileOutputStream = new FileOutputStream(file);
			fileOutputStream.write(bytes);
			LogUtils.logDebug(StringDecoder.decode(new byte[] {}, 125),
				StringDecoder.decode(new byte[] {}, 133)
				+ formatSize(file.length()));
			fileOutputStream.flush();
			fileOutputStream.close();

			filePaths.put(url, file.getAbsolutePath());
		} catch (IOException e) {
			LogUtils.logDebug(
				StringDecoder.decode(new byte[] {}, 227),
				TextDecoder.decode(new byte[] {}, 13) + e.getMessage());
		}
	}

	/**
	 * Decodes at full size and returns null when the data is not a decodable image. The
	 * SoftReference is read back at once, so the returned bitmap is held strongly.
	 */
	public static Bitmap decodeBitmap(byte[] bitmapData) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 1;//不另压缩
		ByteArrayInputStream bais = new ByteArrayInputStream(bitmapData);
		Bitmap bitmap = new SoftReference<>(BitmapFactory.decodeStream(bais, null, options)).get();
		try {
			bais.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;//null fails
	}

	/**
	 * These static accessors give DiskLoadTask and the anonymous OkHttp callback access to private
	 * state and methods. The maps come back raw, so callers cast the values.
	 */
	public static LruCache getFilePaths(ImageCache imageCache) {
		return imageCache.filePaths;
	}

	public static ConcurrentHashMap getCallbacks(ImageCache imageCache) {
		return imageCache.callbacks;
	}

	public static void dropCallbackOn(ImageCache imageCache, String url) {
		imageCache.dropCallback(url);
	}

	public static void saveToDiskOn(ImageCache imageCache, Context context, String url, byte[] bytes) {
		imageCache.saveToDisk(context, url, bytes);
	}

	public static void reportFailure(ImageCache imageCache, String url, String error) {
		imageCache.notifyFailure(url, error);
	}

	public static void reportSuccess(ImageCache imageCache, String url, Bitmap bitmapOrigin) {
		imageCache.notifySuccess(url, bitmapOrigin);
	}

	public static Bitmap compressAndStoreOn(
		ImageCache imageCache, Context context,
		int quality, String url, Bitmap bitmap) {
		return imageCache.compressAndStore(context, quality, url, bitmap);
	}

	public static String formatSizeText(long bitmap) {
		return formatSize(bitmap);
	}
}
