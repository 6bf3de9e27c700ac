package com.welteza.app.model

import app.ui.base3.UserRounder

/**
 * Amounts of a logged-out user are rounded to whole numbers.
 */
fun User?.getUserRounder(): UserRounder = this?.let { UserRounder(it.info.decimals) } ?: UserRounder.ZERO

/**
 * The currency of the user's account; logged out it is the unknown currency.
 */
@JvmName("getBetCurrencyOf")
fun User?.getBetCurrency(): BetCurrency = this?.let { currencyById(it.info.currencyId) } ?: getUnknownCurrency()

fun getBetCurrency(user: User?): BetCurrency = user.getBetCurrency()

/** The largest stake the stake inputs let the user type in; the server checks its own limits. */
val MAX_STAKE: java.math.BigDecimal = java.math.BigDecimal("999999999")

/** Extra diagnostics for test builds; off in this build. */
const val IS_QA: Boolean = false
