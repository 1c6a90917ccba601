/*
 * run simply calls execute, so anything that accepts a Runnable can take a Task.
 */
package app.coroutine.tasks

/** A unit of work run on demand: [run] executes it. */
abstract class Task : Runnable {
    abstract fun execute()

    override fun run() {
        execute()
    }
}
