/*
 * A source that exposes its items as a sequence together with a count.
 */
package source

interface CountedSource<T> {
    fun items(): Sequence<T>
    val count: Int
}
