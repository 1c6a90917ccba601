/*
 * Declares an empty public class that holds no state and no behaviour.
 */
package app.activity.host;

public class ActivityMarker {
}
