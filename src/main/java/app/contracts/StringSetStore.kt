/*
 * Declares a membership check, an add and a remove for string values.
 */
package app.contracts

interface StringSetStore {
    fun containsValue(value: String): Boolean
    fun addValue(value: String)
    fun removeValue(value: String)
}
