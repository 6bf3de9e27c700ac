/*
 * Serializable set of an optional sport id, a bet result and texts named as top, middle and bottom
 * slots, every field nullable.
 */
package com.welteza.app.model

import java.io.Serializable

data class SharingBet(
        val sportId: Int?,
        val betResult: BetResult?,
        val top1Text: String?,
        val top2Text: String?,
        val top3Text: String?,
        val middle1Text: String?,
        val middle2Text: String?,
        val bottom1Text: String?,
        val bottom2Text: String?,
        val bottom3Text: String?,
        val bottom4Text: String?
): Serializable {

    companion object {
        /**
         * Has all eleven fields set to null.
         */
        val default = SharingBet(
                null, null, null, null, null, null, null, null, null, null, null
        )
    }
}
