/*
 * Writable Extras: it starts with another Extras' entries, then put stores and get returns values
 * by typed key.
 */
package app.viewmodel

class MutableExtras(initialExtras: Extras = Extras.EmptyExtras) : Extras(){
    init{
        // Copies the entries into this instance's own map, so later puts do not affect
        // initialExtras.
        map.putAll(initialExtras.map)
    }
    override fun <T> get(key: Extras.Key<T>): T? {
        return map[key]?.let { value ->
            @Suppress("UNCHECKED_CAST")
            value as? T?
        }
    }

    fun<T> put(key: Key<T>, value: T){
        map[key] = value
    }
}
