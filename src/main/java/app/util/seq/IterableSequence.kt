/*
 * Wraps any Iterable as a Sequence, and each iterator() call asks the Iterable anew.
 */
package app.util.seq

class IterableSequence(@JvmField val iterable: Iterable<*>) :
    Sequence<Any?> {
    override fun iterator(): Iterator<Any?> = iterable.iterator()
}
