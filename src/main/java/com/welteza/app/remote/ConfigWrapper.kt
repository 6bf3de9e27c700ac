/*
 * Reads keyed settings maps from a config source; a source reports itself valid unless it
 * overrides isValid.
 */
package com.welteza.app.remote

interface ConfigWrapper {
    fun isValid(): Boolean = true
    fun getData(key: String): Map<String, Any?>?
}
