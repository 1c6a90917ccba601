package app.reset.worker

import app.session.core.state.work.worker.NetworkWorker
import app.session.core.state.work.worker.ScheduledWorker

// The two workers this scheduler enqueues are SdkManager's session workers: SyncWorker runs once
// (no constraints, only when none is pending) and fetches what the session lacks; SyncWorker2
// waits for a network and refreshes all of it.
typealias SyncWorker = ScheduledWorker
typealias SyncWorker2 = NetworkWorker
