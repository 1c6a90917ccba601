package app.session.core.state.work.worker

/**
 * The periodic account check SdkManager schedules a minute after start: the other copy of SdkManager
 * (app/cache/marker) schedules the same task at the same point as `AccountSyncWorker`, through
 * `BaseThrottle.schedulePeriodic` (the scheduler's `schedule` here).
 */
typealias ScheduledWorker = app.model.timedflag.AccountSyncWorker
