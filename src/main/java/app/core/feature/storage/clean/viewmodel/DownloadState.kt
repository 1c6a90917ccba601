/*
 * Five states in declaration order; DownloadViewModel starts at IDLE before any step has run.
 */
package app.core.feature.storage.clean.viewmodel

/**
 * Step of the storage page's clean action (StorageFragment2, ActionFragment), and whether the
 * page hosting it (app.pag.flow.player.HostFragment, which names this enum DialogState) is open.
 */
enum class DownloadState {
    IDLE,
    READY,
    ACTIVE,
    OPEN,
    CLOSE
}
