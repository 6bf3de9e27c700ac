package com.work.api_v1

/**
 * Values are read again on every call, so an implementation may compute them each time.
 * The properties read the same values for callers that use property syntax.
 */
interface NetworkProvider {
    fun getSession(): String?
    fun getLanguageId(): Int
    fun getTimeShift(): Int
    fun getSecret(): String
    fun getPlatform(): String

    val session: String? @JvmName("sessionValue") get() = getSession()
    val languageId: Int @JvmName("languageIdValue") get() = getLanguageId()
    val timeShift: Int @JvmName("timeShiftValue") get() = getTimeShift()
    val secret: String @JvmName("secretValue") get() = getSecret()
    val platform: String @JvmName("platformValue") get() = getPlatform()
}
