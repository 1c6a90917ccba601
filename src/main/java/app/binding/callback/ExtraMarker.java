/*
 * Empty marker interface with no methods; implementing it only adds a type.
 */
package app.binding.callback;

public interface ExtraMarker {}
