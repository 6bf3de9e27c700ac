/*
 * Joins a coupon with pending additions, pending deletions and in-progress markers, so one stake's
 * state can be derived in a single place. createCouponItemState checks the coupon's items first,
 * then pending additions, and otherwise reports the stake as not added. Equality and hashing cover
 * all five constructor values, so two wrappers are equal only when every pending collection
 * matches too.
 */
package com.welteza.app.model


import app.drive.Coefficient
import app.drive.Match
import app.drive.Stake
import java.io.Serializable

class CouponWrapper(
    val coupon: Coupon,
    val addingItems: Map<String, CouponItem>,
    val deletingItems: Set<String>,
    val progressItems: Set<String>,
    val expressCoefficientWithBonus: Coefficient,
) : Serializable {
    /**
     * Counts items not marked for deletion plus pending additions. For example, 3 items with 1
     * deleting and 2 adding gives 4.
     */
    val size = coupon.items.count { !deletingItems.contains(it.id) } + addingItems.size
    val hasAddingOrDeleting = addingItems.isNotEmpty() || deletingItems.isNotEmpty()

    fun createCouponItemState(stake: Stake, match: Match): CouponItemState {
        // Items are matched by stake apid, and addingItems is keyed by apid as well.
        val couponItem = coupon.items.find { it.stake.apid == stake.apid }

        return if (couponItem == null) {
            val addingItem = addingItems[stake.apid]

            when {
                // This branch ignores progressItems and always builds Adding with inProgress
                // false.
                addingItem != null -> CouponItemState.Adding(
                    item = addingItem,
                    inProgress = false,
                    stakeApid = stake.apid
                )

                else -> CouponItemState.NotAdded(
                    stake = stake,
                    match = match,
                    inProgress = progressItems.contains(stake.apid)
                )
            }
        } else {
            // deletingItems is checked against the item's id, while progressItems is checked
            // against the stake's apid.
            if (deletingItems.contains(couponItem.id)) {
                CouponItemState.Deleting(
                    item = couponItem,
                    inProgress = progressItems.contains(stake.apid)
                )
            } else {
                CouponItemState.Added(
                    item = couponItem,
                    inProgress = progressItems.contains(stake.apid)
                )
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CouponWrapper) return false

        if (coupon != other.coupon) return false
        if (addingItems != other.addingItems) return false
        if (deletingItems != other.deletingItems) return false
        if (progressItems != other.progressItems) return false
        if (expressCoefficientWithBonus != other.expressCoefficientWithBonus) return false

        return true
    }

    /**
     * Uses the same five fields as equals, so equal wrappers always hash alike.
     */
    override fun hashCode(): Int {
        var result = coupon.hashCode()
        result = 31 * result + addingItems.hashCode()
        result = 31 * result + deletingItems.hashCode()
        result = 31 * result + progressItems.hashCode()
        result = 31 * result + expressCoefficientWithBonus.hashCode()
        return result
    }

    override fun toString(): String {
        return "CouponWrapper(coupon=$coupon, addingItems=$addingItems, deletingItems=$deletingItems," +
                " progressItems=$progressItems, expressCoefficientWithBonus=$expressCoefficientWithBonus)"
    }
}
