/*
 * Typed key-value store backed by a shared map; EmptyExtras always returns null.
 */
package app.viewmodel

abstract class Extras{
    val map = mutableMapOf<Key<*>, Any?>()
    abstract operator fun <T> get(key: Key<T>): T?

    interface Key<T>{}

    object EmptyExtras : Extras(){
        override fun <T> get(key: Key<T>): T? {
            return null
        }
    }
}
