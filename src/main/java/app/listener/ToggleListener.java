/*
 * A callback that is handed the new open or closed state whenever a switch changes.
 */
package app.listener;

/**
 * 开关/切换状态回调
 */
public interface ToggleListener {
    void onToggle(boolean open);
}
