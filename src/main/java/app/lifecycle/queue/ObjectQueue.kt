/*
 * Wraps a ConcurrentLinkedQueue as an unbounded, thread-safe FIFO. enqueue and offer behave
 * identically, and pollItem returns null when the queue is empty.
 */
package app.lifecycle.queue

import com.k.y.lerq
import java.util.concurrent.ConcurrentLinkedQueue

class ObjectQueue<T> {

    companion object {
        @JvmField
        val TAG: String = lerq.oOOOoOOO(byteArrayOf(), 203)
    }

    private val queue = ConcurrentLinkedQueue<T>()

    fun hasItems(): Boolean {
        // ConcurrentLinkedQueue counts by traversal, so this check costs time linear in the queue
        // length.
        return queue.size > 0
    }

    fun removeItem(item: T): Boolean {
        return queue.remove(item)
    }

    fun enqueue(item: T) {
        // The backing queue rejects null elements with a NullPointerException, even when T is
        // nullable.
        queue.add(item)
    }

    fun pollItem(): T? {
        return queue.poll()
    }

    fun count(): Int {
        return queue.size
    }

    fun containsItem(item: T): Boolean {
        return queue.contains(item)
    }

    fun offer(item: T) {
        queue.add(item)
    }
}
