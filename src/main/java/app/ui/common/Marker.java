/*
 * An interface with no members, so implementing it adds no methods or behavior.
 */
package app.ui.common;

public interface Marker {
}
