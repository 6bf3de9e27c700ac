/*
 * Declares replacing, reading and removing items in an integer list, and setting a current index.
 */
package app.contracts

interface IntListStore {
    fun setItems(items: ArrayList<Int>)
    fun getItems(): ArrayList<Int>
    fun removeItemAt(index: Int)
    fun setCurrentIndex(index: Int)
}
