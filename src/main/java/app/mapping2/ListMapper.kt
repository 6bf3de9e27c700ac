/*
 * Declares the conversion of every element of an untyped list into an ArrayList.
 */
package app.mapping2

interface ListMapper {
    fun convertAll(source: List<*>): ArrayList<*>
}
