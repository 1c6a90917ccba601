/*
 * Callback told whether something became visible (true) or hidden (false).
 */
package app.feature.config.hook;

public interface VisibilityCallback {
	void onVisibilityChanged(boolean visible);
}
