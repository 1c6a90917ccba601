/*
 * Cannot be instantiated; SPLASH is simply the generated R.layout.ytu id under a readable name.
 */
package app.res;

import com.dkj.wfmrmfl.R;

/** Layouts the GDT agents inflate by constant. */
public final class Layout {

    /** The splash frame: container q6i and countdown jjl. */
    public static final int SPLASH = R.layout.ytu;

    private Layout() {
    }
}
