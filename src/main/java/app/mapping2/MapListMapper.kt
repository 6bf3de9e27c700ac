/*
 * Declares combining an untyped list with a map into an ArrayList.
 */
package app.mapping2

interface MapListMapper {
    fun combineMaps(source: List<*>, mappings: Map<*, *>): ArrayList<*>
}
