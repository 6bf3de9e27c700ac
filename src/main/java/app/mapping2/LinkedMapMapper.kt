/*
 * Declares the pairing of keys with values into an insertion-ordered LinkedHashMap.
 */
package app.mapping2

interface LinkedMapMapper {
    fun zipToLinkedMap(keys: List<*>, values: List<*>): LinkedHashMap<*, *>
}
