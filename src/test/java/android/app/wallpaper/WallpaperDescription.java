// Stands in for android.app.wallpaper.WallpaperDescription, a class of Android SDK 36 only, which
// Robolectric 4.18.1's WallpaperManager shadow names; without it WallpaperManager can't load on SDK 35.
package android.app.wallpaper;

/**
 * This needs no members, since only the type has to resolve.
 */
public final class WallpaperDescription {
}
