/*
 * Declares the pairing of a key list with a value list into a hash map.
 */
package app.mapping2

interface HashMapMapper {
    fun zipToHashMap(keys: List<*>, values: List<*>): HashMap<*, *>
}
