package com.welteza.app.model

import app.util2.BigDecimalSerializer
import java.math.BigDecimal
import kotlinx.serialization.Serializable

/**
 * The user's loyalty-level state: the scores gathered in the current period, the level they
 * reach (curLevelInfo) among all levels (levelInfoList, with the synthetic zero level first), and
 * the cash back of that level. Kept with the user, so the level list is reloaded only after
 * levelInfoListValidUntilMs.
 */
@Serializable
data class SbaInfo(
    @Serializable(with = BigDecimalSerializer::class)
    val scores: BigDecimal,
    val endBonusDateMs: Long,
    val userLevelNumber: Int,
    val startDateMs: Long,
    val curLevelInfo: SbaLevelInfo,
    val levelInfoList: List<SbaLevelInfo>,
    val cashBackActive: SbaCashBack?,
    val cashBackInactive: SbaCashBack?,
    val staticLevelInfoList: List<SbaLevelStaticInfo>,
    val levelInfoListValidUntilMs: Long,
) : java.io.Serializable {

    val levelNumber: Int get() = curLevelInfo.levelNumber
}
