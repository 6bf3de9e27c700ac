/*
 * Looks up a drawable for a bonus id in a fixed map, and unknown ids fall back to ic_bonus_a.
 * getBonusIds returns the map's keys in insertion order.
 */
package com.welteza.app.model

import androidx.annotation.DrawableRes
import com.welteza.app.R

@DrawableRes
fun getBonusIcon(bonusId: Int): Int = bonusIcons[bonusId] ?: R.drawable.ic_bonus_a

fun getBonusIds(): List<Int> = bonusIconIds

private val bonusIcons = mapOf(
    68 to R.drawable.ic_bonus_b,
    70 to R.drawable.ic_bonus_a,
    73 to R.drawable.ic_bonus_a,
    77 to R.drawable.ic_bonus_a
)
private val bonusIconIds = bonusIcons.keys.toList()
