/*
 * Holds five public strings that stay null until they are set; ProcessHelper.widgetEventNames is a
 * static field of this type.
 */
package app.widget.util;

/** Names under which widget add/remove events are reported for the current page. */
public class WidgetEventNames {
    public String pageName;
    public String pageId;
    public String deletePage;
    public String addedEventTag;
    public String removedEventTag;
}
