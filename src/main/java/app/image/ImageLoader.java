/*
 * Loads a bitmap for a URL through the shared ImageCache and passes its success or failure on to a
 * caller-supplied ImageCallback. loadImage and loadImageWithSize each call
 * ImageCache.shared().fetch with an anonymous adapter that forwards the url, bitmap or error
 * unchanged, and loadImageDefault goes through loadImageWithSize. The loader itself is obtained
 * from the Singleton base, keyed by its class.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;

import app.codec.StringDecoder;
import app.core.singleton.Singleton;

/**
 * 图片加载入口（带尺寸）。
 */
public class ImageLoader extends Singleton {


    private static final String TAG = StringDecoder.decode(new byte[]{}, 222);
    /**
     * 获取单例实例。
     */
    public static ImageLoader getLoader() {
        return getInstance(ImageLoader.class);
    }

    // size 参数当前未被使用
    public void loadImageWithSize(Context context, String url, int size, ImageCallback callback) {
        // The adapter turns ImageCache.LoadCallback into ImageCallback and calls callback directly
        // in both methods, so callback must be non-null.
        ImageCache.shared().fetch(context, url, new ImageCache.LoadCallback() {
            @Override
            public void onLoadFail(String url, String err) {
                callback.onLoadFail(url, err);
            }

            @Override
            public void onLoadSuccess(String url, Bitmap bitmap) {
                callback.onLoadSuccess(url, bitmap);
            }
        });
    }

    public void loadImage(Context context, String url, ImageCallback callback) {
        ImageCache.shared().fetch(context, url, new ImageCache.LoadCallback() {
            @Override
            public void onLoadFail(String url, String err) {
                callback.onLoadFail(url, err);
            }

            @Override
            public void onLoadSuccess(String url, Bitmap bitmap) {
                callback.onLoadSuccess(url, bitmap);
            }
        });
    }

    public void loadImageDefault(Context context, String url, ImageCallback callback) {
        // Passes a fixed size of 2 and then follows the same fetch path as loadImage.
        loadImageWithSize(context, url, 2, callback);
    }

    /**
     * 图片加载结果回调
     */
    public interface ImageCallback {
        /**
         * Both methods carry the url the cache reports, so one callback can tell several requests
         * apart.
         */
        void onLoadSuccess(String url, Bitmap bitmap);

        void onLoadFail(String url, String err);
    }
}
