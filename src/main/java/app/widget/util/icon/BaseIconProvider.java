/*
 * Both getters default to 0, so a subclass overrides only the one it uses.
 */
package app.widget.util.icon;

/**
 * A launcher icon variant: names the drawable shown for one launcher entry. Subclasses give it
 * under either name; {@link #iconRes()} answers whichever one is set.
 */
public abstract class BaseIconProvider {
    public int getIconRes() {
        return 0;
    }

    public int getDrawableRes() {
        return 0;
    }

    public final int iconRes() {
        int res = getIconRes();
        // getIconRes wins when it is non-zero; for example, 0 and 7 give 7, and two zeros give 0.
        return res != 0 ? res : getDrawableRes();
    }
}
