/*
 * Cancel and release callbacks; AdSlot2.cancel calls onCancel after setting its flag.
 */
package ad.core.slot;

public interface RenderCallback {
    void onCancel();
    void onRelease();
}
