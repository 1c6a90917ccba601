/*
 * Empty public class that declares no fields, constructors or methods.
 */
package app.route.core;

public class RouteMarker {
}
