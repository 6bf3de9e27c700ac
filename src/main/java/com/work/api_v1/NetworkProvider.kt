package com.work.api_v1

/**
 * Values are read again on every call, so an implementation may compute them each time.
 */
interface NetworkProvider {
    fun getSession(): String?
    fun getLanguageId(): Int
    fun getTimeShift(): Int
    fun getSecret(): String
    fun getPlatform(): String
}
