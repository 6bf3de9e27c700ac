package com.welteza.app.model

import java.io.Serializable

/**
 * Whether the totals or handicaps of coupon items changed since the user saw them; HasChanges
 * carries the items as they were before.
 */
sealed class TotalOrHandicapChanging : Serializable {
    object HasNotChanges : TotalOrHandicapChanging() {
        private fun readResolve(): Any = HasNotChanges
    }

    data class HasChanges(val oldTotalOrHandicapList: List<CouponItem>) : TotalOrHandicapChanging()
}

/** What the coupon dialog opens with: the screen it was opened from, its first tab and changes. */
data class CouponDialogBundle(
    val fromScreen: Screen?,
    val initialCouponType: CouponType,
    val totalOrHandicapChanging: TotalOrHandicapChanging,
) : Serializable {
    companion object {
        val default = CouponDialogBundle(null, CouponType.ORDINAR, TotalOrHandicapChanging.HasNotChanges)
    }
}

/** What one tab of the coupon dialog shows. */
data class CouponTabBundle(
    val couponType: CouponType,
    val totalOrHandicapChanging: TotalOrHandicapChanging,
) : Serializable
