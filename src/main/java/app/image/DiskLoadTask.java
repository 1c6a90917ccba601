/*
 * Runs on a worker thread and reads one cached image file back into a bitmap. It looks up the file
 * path stored for the url in the shared ImageCache path map and decodes that file. When decoding
 * gives a bitmap, it posts a SuccessRunnable to the main-thread handler. If the file is not there,
 * or anything is thrown inside the try, onLoadFail is called directly on this worker thread.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.common.text.TextDecoder;

import java.io.File;

import app.storage.LogUtils;
import app.storage.MainThreadUtils;
import app.message.task.Task;
import app.strings.core.common.codec.StringDecoder;

/**
* Loads a cached bitmap from disk and hands it to the callback.
*/
public class DiskLoadTask extends Task {

    /**
     * Shared cache that resolves the url to a file path; SuccessRunnable later reads url and
     * callback from this task on the main thread.
     */
    public final ImageCache imageCache;

    public final String url;

    public final ImageCache.LoadCallback callback;

    public DiskLoadTask(
            ImageCache imageCache,
            String url,
            ImageCache.LoadCallback callback) {

        this.imageCache = imageCache;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void doWork() {

        // getFilePaths returns a raw LruCache, so the value needs a cast to String.
        File tempFile = new File((String) ImageCache.getFilePaths(imageCache).get(url));
        if (tempFile.exists()) {
            try {
                LogUtils.logDebug(
                        TextDecoder.decode(new byte[]{}, 55),
                        TextDecoder.decode(new byte[]{}, 130)
                        + ImageCache.getFilePaths(imageCache).get(url));
                Bitmap bitmap = BitmapFactory.decodeFile((String) ImageCache.getFilePaths(imageCache).get(url));

                LogUtils.logDebug(TextDecoder.decode(new byte[]{}, 166),
                        StringDecoder.decode(new byte[]{}, 183)
                        + (bitmap == null));

                LogUtils.logDebug(TextDecoder.decode(new byte[]{}, 196),
                        TextDecoder.decode(new byte[]{}, 148)
                        + bitmap.getByteCount()
                        + TextDecoder.decode(new byte[]{}, 21)
                        + ImageCache.formatSizeText(bitmap.getByteCount()));

                // Only a non-null bitmap is posted, so the success callback runs on the main
                // thread.
                if (bitmap != null) {
                    //UI Thread
                    MainThreadUtils.getHandler().post(new SuccessRunnable(this, bitmap));
                }
            } catch (Throwable e) {
                // Any Throwable lands here, including an OutOfMemoryError from decoding.
                callback.onLoadFail(url, StringDecoder.decode(new byte[]{}, 56));
                e.printStackTrace();
            }
        } else {
            // No file at the stored path gives a failure without any decoding.
            callback.onLoadFail(url,
                    StringDecoder.decode(new byte[]{}, 154));
        }
    }


}
