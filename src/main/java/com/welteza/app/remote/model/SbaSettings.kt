/*
 * Holds remote Sba settings and decides whether Sba is available from a version range and a
 * blocked flag.
 */
package com.welteza.app.remote.model

data class SbaSettings(
    val sinceVersion: Int,
    val upToVersion: Int,
    val rulesUrl: Map<String, String>?,
    val chestShiningGifUrl: String?,
    val levelsWithBonusIds: Map<Int, Int>,
    val levelInfoListValidPeriodMs: Long,
    val postGetUserHandlerSettings: PostGetUserHandlerSettings
) {
    fun isSbaAvailable(isSbaBlocked: Boolean): Boolean {
        // The range is inclusive, so sinceVersion 700 with upToVersion 769 passes while 770..800
        // fails, and a true isSbaBlocked always returns false.
        return 769 in sinceVersion..upToVersion && !isSbaBlocked
    }
}
