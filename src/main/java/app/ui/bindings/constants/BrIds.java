/*
 * Integer ids of the data binding variables, from all at 0 up to title at 5.
 */
package app.ui.bindings.constants;

public class BrIds {

    public static final int model = 2;

    public static final int title = 5;

    public static final int all;

    public static final int state = 4;

    public static final int item = 3;

    public static final int value = 1;

    static {
        all = 0;
    }

}
