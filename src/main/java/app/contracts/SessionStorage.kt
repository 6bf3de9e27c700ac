package app.contracts

import ipinfo.IpInfo

/**
 * getSession and getSessionId may return null; getSessionIdOrEmpty always returns a non-null String.
 */
interface SessionStorage {
    fun getSession(): IpInfo?
    fun setSession(session: IpInfo)
    fun refreshSession()
    fun hasSession(): Boolean
    fun getSessionId(): String?
    fun setSessionId(value: String)
    fun getSessionIdOrEmpty(): String
    fun clearSession()
}
