/*
 * Empty interface that declares no members and adds none to implementers.
 */
package app.plugin.api;

public interface MarkerInterface {
}
