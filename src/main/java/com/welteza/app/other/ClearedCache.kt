/*
 * Contract for objects that can drop their cached state when asked.
 */
package com.welteza.app.other

interface ClearedCache {
    fun clearCache()
}
