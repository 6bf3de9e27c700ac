/*
 * Groups a bonus chest with static info for the current and previous levels, using Java
 * serialization only.
 */
package com.welteza.app.model

import java.io.Serializable

data class SbaChestBundle(
    val sbaBonusChest: SbaBonusChest,
    val curLevelStaticInfo: SbaLevelStaticInfo,
    val previousLevelStaticInfo: SbaLevelStaticInfo,
) : Serializable
