/*
 * Holds two values and compares them by value; second is mutable.
 */
package app.util2

import app.strings.StringDecoder

class KeyValuePair<A, B>(val first: A, var second: B) {
    override fun hashCode(): Int {
        // A null part hashes as 0; for example, a first hashing to 2 and a null second give 62.
        return (first?.hashCode() ?: 0) * 31 + (second?.hashCode() ?: 0)
    }

    /**
     * Checks identity, then type, then first and second with ==. Mutating second changes equality
     * and the hash, so mutating an instance in a hash-based collection breaks lookups.
     */
    override fun equals(other: Any?): Boolean {
        when (this === other) {
            true -> return true
            else -> {}
        }
        when (other is KeyValuePair<*, *>) {
            false -> return false
            else -> {}
        }
        val pair: KeyValuePair<*, *> = other
        when (this.first == pair.first) {
            false -> return false
            else -> {}
        }
        when (this.second == pair.second) {
            false -> return false
            else -> {}
        }
        return true
    }

    override fun toString(): String {
        return StringDecoder.getString(byteArrayOf(), 204) + this.first + StringDecoder.getString(byteArrayOf(), 70) + this.second + ")"
    }
}
