/*
 * Declares a single put of a string key with a nullable value.
 */
package app.domain.auth

interface KeyValueWriter {
    fun put(key: String, value: String?)
}
