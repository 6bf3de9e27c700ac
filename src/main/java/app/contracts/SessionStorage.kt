package app.contracts

import ipinfo.IpInfo

/**
 * getSession and getStoredValue may return null; getSessionId always returns a non-null String.
 */
interface SessionStorage {
    fun getSession(): IpInfo?
    fun setSession(session: IpInfo)
    fun refreshSession()
    fun hasSession(): Boolean
    fun getSessionId(): String
    fun setSessionId(value: String)
    fun getStoredValue(): String?
    fun clearSession()
}
