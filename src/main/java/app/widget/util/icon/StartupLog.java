package app.widget.util.icon;

/** A launcher icon variant: names the drawable shown for one launcher entry. */
public abstract class StartupLog {
    public abstract int getIconResId();
}
