/*
 * Declares checking whether a string key exists and removing it.
 */
package app.contracts

interface KeyStore {
    fun hasKey(key: String): Boolean
    fun removeKey(key: String)
}
