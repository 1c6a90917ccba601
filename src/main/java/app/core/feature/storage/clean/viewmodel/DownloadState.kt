package app.core.feature.storage.clean.viewmodel

/** Step of the storage page's clean action (StorageFragment2, ActionFragment). */
enum class DownloadState {
    IDLE,
    READY,
    ACTIVE
}
