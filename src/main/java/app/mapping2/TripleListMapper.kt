/*
 * Declares zipping two lists with a list of keys into an ArrayList.
 */
package app.mapping2

interface TripleListMapper {
    fun zipTriple(first: List<*>, second: List<*>, keys: List<*>): ArrayList<*>
}
