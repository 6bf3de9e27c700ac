package com.welteza.app.storage

interface AppInstanceUniqueIdStorage {
    /**
     * In CommonStorage this id is generated once and then returned unchanged.
     */
    fun getAppInstanceUniqueId(): String
}
