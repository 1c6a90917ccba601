package app.download.feature.countdown.ui.viewmodel

/** The host page's state in the shared DownloadViewModel: the same enum as DownloadState. */
typealias DialogState = app.core.feature.storage.clean.viewmodel.DownloadState
