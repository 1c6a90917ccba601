package app.base.common.lib.ui

/** Marks an activity SdkManager's tracker counts apart (a splash-type screen). */
interface TrackedActivity
