/*
 * Same shape as VisibilityCallback but a separate type, so implementations are not
 * interchangeable.
 */
package app.feature.config.hook;

public interface VisibilityListener {
	void onVisibilityChanged(boolean visible);
}
