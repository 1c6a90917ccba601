/*
 * Declares no methods, so implementing it only tags a type.
 */
package app.ui.cache;

public interface CacheMarker {
}
