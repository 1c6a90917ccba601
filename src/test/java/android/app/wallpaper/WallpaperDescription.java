package android.app.wallpaper;

/**
 * Test-only stand-in: Robolectric's WallpaperManager shadow names this SDK 36 type, which
 * android-all 35 lacks; with it the shadow loads and WallpaperManager answers as on SDK 35.
 */
public final class WallpaperDescription {
}
