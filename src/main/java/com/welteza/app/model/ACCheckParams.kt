package com.welteza.app.model

/**
 * What availability conditions are checked against: the user (null when logged out), the A/B test
 * group, the install id, the language and the device id.
 */
data class ACCheckParams(
    val userModel: User?,
    val abTestRetryCount: Int,
    val sessionId: String,
    val languageId: Int,
    val deviceUUID: String,
) {
    val user: User? get() = userModel
    val abGroup: Int get() = abTestRetryCount
    val installId: String get() = sessionId
}
