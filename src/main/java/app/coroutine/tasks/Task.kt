package app.coroutine.tasks

/** A unit of work that can be handed on as a Runnable; run() does [execute]. */
abstract class Task : Runnable {
    abstract fun execute()

    override fun run() {
        execute()
    }
}
