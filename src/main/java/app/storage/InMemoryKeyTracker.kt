/*
 * Tracks string keys in an in-memory set, so hasKey reflects only this instance's lifetime.
 */
package app.storage

import app.contracts.KeyStore

class InMemoryKeyTracker : KeyStore {

    private val keys = mutableSetOf<String>()
    override fun hasKey(key: String): Boolean {
        return key in keys
    }

    override fun removeKey(key: String) {
        keys.add(key)
    }
}
