/*
 * Subclasses must return the icon's resource id from getIconResId.
 */
package app.widget.util.icon;

/** A launcher icon variant: names the drawable shown for one launcher entry. */
public abstract class IconResIdProvider {
    public abstract int getIconResId();
}
