/*
 * Function object that builds a new ProgressCounter on each invoke.
 */
package app.network.connectivity

object TrafficViewModelFactory : () -> ProgressCounter {
    override fun invoke(): ProgressCounter = ProgressCounter()
}
