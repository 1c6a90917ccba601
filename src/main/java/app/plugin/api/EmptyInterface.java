/*
 * Declares no members, so implementing it adds no methods.
 */
package app.plugin.api;

public interface EmptyInterface {

}
