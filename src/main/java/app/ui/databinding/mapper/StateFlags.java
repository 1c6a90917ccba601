/*
 * Six integer constants from 0 to 5; STATE_0 is assigned in a static block, so unlike the rest it
 * is not a compile-time constant.
 */
package app.ui.databinding.mapper;

public class StateFlags {
    public static final int STATE_0;
    public static final int STATE_1 = 1;
    public static final int STATE_2 = 2;
    public static final int STATE_3 = 3;
    public static final int STATE_4 = 4;
    public static final int STATE_5 = 5;

    static {
        STATE_0 = 0;
    }
}
