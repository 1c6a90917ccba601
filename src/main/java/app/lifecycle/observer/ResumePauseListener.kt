/*
 * Two-callback contract; the page arrives untyped as Any, so implementers must check its type
 * themselves.
 */
package app.lifecycle.observer

/** Told when a page (activity or fragment) held in a base page's callback slot resumes or pauses. */
interface ResumePauseListener {
    fun onResumed(page: Any)

    fun onPaused(page: Any)
}
