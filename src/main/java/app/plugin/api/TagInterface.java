/*
 * Empty interface, so implementing it adds no methods to a class.
 */
package app.plugin.api;

public interface TagInterface {

}
