/*
 * Turns a server coupon into the app's coupon model by giving each item constraints on how it may
 * be combined. Items from the local coupon storage are placed ahead of the server items.
 * buildCoupon then multiplies the item coefficients, lists the system bet variants and picks an
 * express bonus tier from the item counts. It caps and converts the coefficients and hands the
 * result to ensureSelectedItem. That last step re-points the selected single bet at the matching
 * item by id, or at the first item. normalize, buildWrapper and addItem reuse the same builder or
 * reconciler, so every coupon leaves here with a consistent selection.
 */
package app.coupon.wager

import app.bet.roundToTwoPlaces
import app.bet.toFractionalOdds
import app.common.util.StringUtils
import app.contracts.CouponBasket
import app.drive.BetLimits
import app.drive.Coupon as Coupon2
import com.welteza.app.model.MatchStatus
import app.drive.MatchTypes
import app.mapping2.CouponMapper
import com.welteza.app.model.Coupon
import com.welteza.app.model.CouponItem
import com.welteza.app.model.CouponItemConstraints
import com.welteza.app.model.CouponWrapper
import com.welteza.app.model.Defaults
import com.welteza.app.model.EXTRA_EXPRESS_BONUS_ALLOWED
import com.welteza.app.model.Express
import com.welteza.app.model.Express.BonusStrategy.Classic
import com.welteza.app.model.Express.BonusStrategy.Classic.Multiplier.EIGHT
import com.welteza.app.model.Express.BonusStrategy.Classic.Multiplier.FIVE
import com.welteza.app.model.Express.BonusStrategy.Classic.Multiplier.FOUR
import com.welteza.app.model.Express.BonusStrategy.Classic.Multiplier.NINE
import com.welteza.app.model.Express.BonusStrategy.Classic.Multiplier.SEVEN
import com.welteza.app.model.Express.BonusStrategy.Classic.Multiplier.SIX
import com.welteza.app.model.Express.BonusStrategy.Classic.Multiplier.TEN
import com.welteza.app.model.Express.BonusStrategy.Classic.Multiplier.THREE
import com.welteza.app.model.Express.BonusStrategy.Classic.Multiplier.TWO
import com.welteza.app.model.Express.BonusStrategy.Extra
import com.welteza.app.model.Express.BonusStrategy.Extra.Multiplier.EIGHTY
import com.welteza.app.model.Express.BonusStrategy.Extra.Multiplier.FIFTEEN
import com.welteza.app.model.Express.BonusStrategy.Extra.Multiplier.FIFTY
import com.welteza.app.model.Express.BonusStrategy.Extra.Multiplier.FORTY
import com.welteza.app.model.Express.BonusStrategy.Extra.Multiplier.NINETY
import com.welteza.app.model.Express.BonusStrategy.Extra.Multiplier.ONE_HUNDRED
import com.welteza.app.model.Express.BonusStrategy.Extra.Multiplier.SEVENTY
import com.welteza.app.model.Express.BonusStrategy.Extra.Multiplier.SIXTY
import com.welteza.app.model.Express.BonusStrategy.Extra.Multiplier.THIRTY
import com.welteza.app.model.Express.BonusStrategy.Extra.Multiplier.TWENTY
import com.welteza.app.model.Ordinar
import com.welteza.app.model.SystemBet
import com.welteza.app.model.isOnlySingleBets
import java.math.BigDecimal

class ExpressCouponBuilder(
    private val localCouponStorage: CouponBasket
) : CouponMapper {

    override fun createCoupon(selected: CouponItem?, serverCoupon: Coupon2): Coupon {
        // An empty server coupon returns the defaults at once, even when local items are stored,
        // so local items only appear next to at least one server item.
        if (serverCoupon.items.isEmpty()) {
            return Defaults.coupon
        }

        val items     = serverCoupon.items
        val newItems  = arrayListOf<CouponItem>()

        // Collected before any item is mapped, so links from an earlier item to a later item's
        // marked keys are removed as well.
        val badItems  = hashSetOf<String>()

        // keys of all dependencies with value 7, over every item
        items.forEach { item ->
            item.dependencies
                .filterValues { it == 7 }
                .forEach { (key) ->
                    badItems += key
                }
        }

        items.forEach {
            val itemId      = it.id
            val itemStake   = it.stake
            val match       = it.match

            val isLiveMatch = MatchTypes.isLive(match.type)
            val isMatchNormal = match.status == MatchStatus.NORMAL

            val constraints = when {
                // Single-bet-only matches take priority over any dependencies: they can never join
                // a multi-bet and get no linked ids.
                match.isOnlySingleBets -> {
                    CouponItemConstraints(
                        forMulti   = CouponItemConstraints.ForMulti.ORDINAR_ONLY,
                        linkedIds = emptyList(),
                        forOrdinar = if (!isMatchNormal) CouponItemConstraints.ForOrdinar.CLOSED else {
                            CouponItemConstraints.ForOrdinar.NOTHING
                        }
                    )
                }

                // In every branch, the ordinar constraint is CLOSED exactly when the match status
                // is not NORMAL.
                it.dependencies.isEmpty() -> {
                    CouponItemConstraints(
                        forMulti   = if (!isMatchNormal) CouponItemConstraints.ForMulti.CLOSED else {
                            CouponItemConstraints.ForMulti.NOTHING
                        },
                        linkedIds = emptyList(),
                        forOrdinar = if (!isMatchNormal) CouponItemConstraints.ForOrdinar.CLOSED else {
                            CouponItemConstraints.ForOrdinar.NOTHING
                        }
                    )
                }

                else -> {
                    var linkedWith = it.dependencies.keys.toList()
                    val isLiveLineCase = isLiveMatch && (7 in it.dependencies.values)

                    // Links to keys that any item marks with value 7 are dropped. If every link is
                    // dropped, the item is treated like one without dependencies.
                    var notValidLinks = badItems.intersect(linkedWith.toSet())
                    if (notValidLinks.isNotEmpty()) {
                        linkedWith = linkedWith.toMutableList().apply {
                            removeAll(notValidLinks)
                        }
                    }

                    CouponItemConstraints(
                        forMulti   = when {
                            // A live match whose own dependencies contain value 7 gets this case
                            // before the link check, and its linked ids are left empty.
                            isLiveLineCase -> CouponItemConstraints.ForMulti.LIVE_LINE_CASE
                            linkedWith.isEmpty() -> {
                                if (!isMatchNormal) CouponItemConstraints.ForMulti.CLOSED else {
                                    CouponItemConstraints.ForMulti.NOTHING
                                }
                            }
                            else -> CouponItemConstraints.ForMulti.LINKED
                        },
                        linkedIds = if (isLiveLineCase) {
                            emptyList()
                        } else {
                            linkedWith
                        },
                        forOrdinar = if (!isMatchNormal) CouponItemConstraints.ForOrdinar.CLOSED else {
                            CouponItemConstraints.ForOrdinar.NOTHING
                        }
                    )
                }
            }

            // Only items at or above this coefficient are counted toward the Extra bonus tiers in
            // buildCoupon. The overall item count still decides tiers up to ten items.
            val itemAllowForExtra = itemStake.coefficient.valueBigDecimal >= Express.MIN_COEFFICIENT_FOR_EXTRA

            newItems.add(CouponItem(itemId, itemStake, match, constraints, itemAllowForExtra))
        }

        val localCoupons = localCouponStorage.getCoupons()

        // Local items come first, so they lead the item list and become the fallback selection
        // when nothing else is selected.
        return buildCoupon(
            selected,
            if (localCoupons.isNotEmpty()) localCoupons+newItems else newItems,
            serverCoupon.systemMaxBet,
            serverCoupon.expressMaxBet
        )
    }

    override fun buildWrapper(
        coupon: Coupon,
        addingItems: Map<String, CouponItem>,
        deletingItems: Set<String>,
        progressItems: Set<String>
    ): CouponWrapper {
        // With no pending changes, the coupon's own bonus coefficient is reused. Otherwise a
        // temporary coupon is built to preview the coefficient after the changes.
        return if (addingItems.isEmpty() && deletingItems.isEmpty()) {
            CouponWrapper(coupon,    emptyMap(), emptySet(), progressItems, coupon.express.coefficientWithBonus)
        } else {
            // Added items go first, followed by the current items not marked for deletion. The
            // preview passes no max bets and no selection, because only its express coefficient is
            // read.
            val items = ArrayList<CouponItem>(addingItems.values)
            items.addAll(coupon.items.filter {
                !deletingItems.contains(it.id)
            })

            CouponWrapper(
                coupon         = coupon,
                addingItems    = addingItems, deletingItems = deletingItems,
                progressItems  = progressItems,
                expressCoefficientWithBonus = buildCoupon(null, items, null, null).express.coefficientWithBonus
            )
        }
    }

    /**
     * Drops every local item and re-adds what storage holds now, keeping the previous selection
     * and both max bets, so the coupon mirrors the current storage contents.
     */
    override fun normalize(coupon: Coupon): Coupon {
        val selected = coupon.ordinar.selected
        val newItems = coupon.items.filter { !it.isLocal }

        val localCoupons = localCouponStorage.getCoupons()

        return buildCoupon(
            selected, if (localCoupons.isNotEmpty()) localCoupons+newItems else newItems,
            coupon.system.maxBet, coupon.express.maxBet
        )
    }

    override fun addItem(coupon: Coupon, selected: CouponItem): Coupon {
        // The new selection is only kept if an item with the same id is in the coupon. Otherwise
        // ensureSelectedItem falls back to the first item.
        return ensureSelectedItem(coupon.copy(ordinar = Ordinar(selected)))
    }

    private fun buildCoupon(
        selected: CouponItem?,
        items: List<CouponItem>,
        systemMaxBet: BigDecimal?,
        expressMaxBet: BigDecimal?
    ): Coupon {
        // itemsCount counts only items allowed for extra, while defaultCoefficient multiplies in
        // every item. An empty list leaves the product at one.
        var itemsCount          = 0
        var defaultCoefficient  = BigDecimal.ONE
        items.forEach {
            if (it.allowForExtra) itemsCount++
            defaultCoefficient   *= it.stake.coefficient.valueBigDecimal
        }

        val systemItems = arrayListOf<SystemBet.Item>()
        // No system variants are offered for two items or fewer. Labels take the form
        // "size.total", for example "2.5" for five items.
        if (items.size > 2) {
            // systems from size 2 upwards while the combination count stays below 100
            val systems = arrayListOf<SystemBet.Item>()
            var s = 2
            var c = StringUtils.binomial(s, items.size)
            while (c < 100 && s < items.size) {
                // Variants whose combination count is exactly 1 are skipped in both passes.
                if (c != 1) systems.add(
                    SystemBet.Item(
                        s,
                        items.size,
                        "$s.${items.size}",
                        c
                    )
                )
                s++
                c = StringUtils.binomial(s, items.size)
            }

            // then from the full size downwards, skipping those already added
            val lastSystems = arrayListOf<SystemBet.Item>()
            s = items.size
            c = StringUtils.binomial(s, items.size)
            // Each entry is inserted at index 0, so lastSystems ends up in ascending order.
            // Entries already added by the upward pass are skipped, so the two lists join without
            // repeats.
            while (c < 100 && s > 1) {
                if (c != 1) {
                    val lastSystem = SystemBet.Item(
                        s,
                        items.size,
                        "$s.${items.size}",
                        c
                    )
                    if (!systems.contains(lastSystem)) {
                        lastSystems.add(0, lastSystem)
                    }
                }

                s--
                c = StringUtils.binomial(s, items.size)
            }

            systemItems.addAll(systems)
            systemItems.addAll(lastSystems)
        }

        val (
            bonusStrategy,
            bonusCoefficient
        ) = when {
            // Branch order matters. Fewer than two items, or a product below the minimum, gets no
            // bonus and keeps the raw product. Sizes two to ten map straight to their Classic
            // tier.
            items.size < 2 -> Express.BonusStrategy.NotEnoughItems to defaultCoefficient

            defaultCoefficient < Express.MIN_BONUS_COEFFICIENT -> {
                Express.BonusStrategy.InsufficientCoefficient to defaultCoefficient
            }

            // Three items at 1.5, 2.0 and 1.8 give a product of 5.4. If that passes the minimum,
            // the bonus coefficient is 5.4 × 1.03 = 5.562 before rounding.
            items.size == 2 -> Classic( TWO)   to (defaultCoefficient * "1.02".toBigDecimal())
            items.size == 3 -> Classic(THREE)  to (defaultCoefficient * "1.03".toBigDecimal())
            items.size == 4 -> Classic(FOUR)   to (defaultCoefficient * "1.04".toBigDecimal())
            items.size == 5 -> Classic(FIVE)   to (defaultCoefficient * "1.05".toBigDecimal())
            items.size == 6 -> Classic(SIX)    to (defaultCoefficient * "1.06".toBigDecimal())
            items.size == 7 -> Classic(SEVEN)  to (defaultCoefficient * "1.07".toBigDecimal())
            items.size == 8 -> Classic(EIGHT)  to (defaultCoefficient * "1.08".toBigDecimal())
            items.size == 9 -> Classic(NINE)   to (defaultCoefficient * "1.09".toBigDecimal())
            items.size == 10 -> Classic(TEN)   to (defaultCoefficient * "1.1".toBigDecimal())
            // Reached only with more than ten items. The tier then depends on how many of them are
            // allowed for extra, so eleven items with just nine allowed still get Classic(TEN).
            itemsCount <= 10 -> Classic(TEN) to (defaultCoefficient * "1.1".toBigDecimal())
            itemsCount == 11 && EXTRA_EXPRESS_BONUS_ALLOWED -> Extra(FIFTEEN)    to (defaultCoefficient * "1.15".toBigDecimal())
            itemsCount == 12 && EXTRA_EXPRESS_BONUS_ALLOWED -> Extra(TWENTY)     to (defaultCoefficient * "1.2".toBigDecimal())
            itemsCount == 13 && EXTRA_EXPRESS_BONUS_ALLOWED -> Extra(THIRTY)     to (defaultCoefficient * "1.3".toBigDecimal())
            itemsCount == 14 && EXTRA_EXPRESS_BONUS_ALLOWED -> Extra(FORTY)      to (defaultCoefficient * "1.4".toBigDecimal())
            itemsCount == 15 && EXTRA_EXPRESS_BONUS_ALLOWED -> Extra(FIFTY)      to (defaultCoefficient * "1.5".toBigDecimal())
            itemsCount == 16 && EXTRA_EXPRESS_BONUS_ALLOWED -> Extra(SIXTY)   to (defaultCoefficient * "1.6".toBigDecimal())
            itemsCount == 17 && EXTRA_EXPRESS_BONUS_ALLOWED -> Extra(SEVENTY)  to (defaultCoefficient * "1.7".toBigDecimal())
            itemsCount == 18 && EXTRA_EXPRESS_BONUS_ALLOWED -> Extra(EIGHTY)  to (defaultCoefficient * "1.8".toBigDecimal())
            itemsCount == 19 && EXTRA_EXPRESS_BONUS_ALLOWED -> Extra(NINETY)  to (defaultCoefficient * "1.9".toBigDecimal())
            // Twenty or more allowed items reach the top Extra tier, which doubles the product.
            // When extra bonuses are disallowed, every case above ten items falls to Classic(TEN).
            EXTRA_EXPRESS_BONUS_ALLOWED -> Extra(ONE_HUNDRED) to (defaultCoefficient * "2".toBigDecimal())

            else -> Classic(TEN) to (defaultCoefficient * "1.1".toBigDecimal())
        }

        val minMaxBet = BetLimits.defaultLimit

        val coefficient = when {
            // Both the plain and the bonus coefficients are capped at the default bet limit before
            // being converted to fractional odds. Only values at or under the limit are rounded.
            defaultCoefficient > minMaxBet -> minMaxBet
            else -> defaultCoefficient.roundToTwoPlaces()
        }

        val coefficientWithBonus = when {
            bonusCoefficient > minMaxBet -> minMaxBet
            else -> bonusCoefficient.roundToTwoPlaces()
        }

        // the system takes systemMaxBet and the express takes expressMaxBet
        val system  = SystemBet(
            items = systemItems,
            maxBet = systemMaxBet
        )

        val express = Express(
            maxBet = expressMaxBet,
            bonusStrategy      = bonusStrategy,
            coefficient        = coefficient.toFractionalOdds(),
            coefficientWithBonus = coefficientWithBonus.toFractionalOdds()
        )

        // The selection passed in may be stale or null, so it is reconciled against the freshly
        // built item list.
        return ensureSelectedItem(
            Coupon(
            items = items, system   = system, express = express,
            ordinar = Ordinar(selected = selected)
        ))
    }

    private fun ensureSelectedItem(coupon: Coupon): Coupon {
        // With no selection, the first item becomes the selected one, or null when the coupon has
        // no items.
        val selected = coupon.ordinar.selected ?: return coupon.copy(ordinar = Ordinar(coupon.items.firstOrNull()))
        val selectedLike = coupon.items.find { it.id == selected.id }

        return if (selectedLike == null) {
            coupon.copy(ordinar = Ordinar(coupon.items.firstOrNull()))
        } else {
            // A selected item found by id but differing in content is swapped for the coupon's own
            // instance, so the selection carries the latest stake and constraints.
            if (selectedLike == selected) coupon else {
                coupon.copy(ordinar = Ordinar(selectedLike))
            }
        }
    }
}
