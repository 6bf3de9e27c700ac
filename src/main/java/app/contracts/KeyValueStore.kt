/*
 * Declares a nullable timestamp, a refresh token, a resettable counter and string values stored by
 * key that can be removed one by one or cleared together.
 */
package app.contracts

interface KeyValueStore {
    fun setTimestamp(value: Long)
    fun getTimestamp(): Long?
    fun getRefreshToken(): String?
    fun getCounter(): Int
    fun resetCounter()
    fun putValue(key: String, value: String)
    fun getStringValue(key: String): String?
    fun removeValue(key: String)
    fun clearValues()
}
