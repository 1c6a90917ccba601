package app.modules.plugin.api.service.popup;

/** The vendor-popup service a module provides: set up when supported, switch on or off, release. */
public interface BaseViewBindingFragment {
    void initIfSupported();

    void setEnabled(boolean enabled);

    void release();
}
