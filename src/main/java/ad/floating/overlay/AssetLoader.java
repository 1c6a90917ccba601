/*
 * Opens the named asset through the SDK's context, copies it fully into memory and decodes it as
 * UTF-8. Any IOException, including a missing asset, yields an empty string.
 */
package ad.floating.overlay;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import analytics.report.net.config.AdSdkManager;

/** Reads a text file shipped in the app's assets (NativeAdView3's layout description); "" when it cannot be read. */
final class AssetLoader {
    private AssetLoader() {
    }

    static String read(String name) {
        try (InputStream in = AdSdkManager.getSdkInstance().getContext().getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // Copying in 4096-byte chunks until read returns -1 handles any size. Decoding once at
            // the end keeps multi-byte characters split across chunks intact.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }
}
