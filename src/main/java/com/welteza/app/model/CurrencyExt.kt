/*
 * Holds a fixed table of bet currencies and looks them up by list position or by id, falling back
 * to a placeholder currency with a star symbol when nothing matches. Positions are list indexes,
 * not ids: ids start at 1 and skip 6, 17 and 18, so id 7 sits at position 5.
 */
package com.welteza.app.model

import com.welteza.app.R
import java.math.BigDecimal

/**
 * Order matters here: currencyByPosition and currencyPositionById index this list directly, so
 * inserting or reordering entries shifts every later position.
 */
val currencies = listOf(
        BetCurrency(1, R.string.currency_kzt_short_name, R.string.currency_kzt_long_name, R.string.currency_kzt_full_name, "₸", "KZT", BigDecimal("30")),
        BetCurrency(2, R.string.currency_usd_short_name, R.string.currency_usd_long_name, R.string.currency_usd_full_name, "$", "USD", BigDecimal("0.1")),
        BetCurrency(3, R.string.currency_rub_short_name, R.string.currency_rub_long_name, R.string.currency_rub_full_name, "₽", "RUB", BigDecimal("10")),
        BetCurrency(4, R.string.currency_vir_short_name, R.string.currency_vir_long_name, R.string.currency_vir_full_name, "VIR", "Virtual", BigDecimal("30")),
        BetCurrency(5, R.string.currency_kgs_short_name, R.string.currency_kgs_long_name, R.string.currency_kgs_full_name, "KGS", "KGS", BigDecimal("10")),
        BetCurrency(7, R.string.currency_uah_short_name, R.string.currency_uah_long_name, R.string.currency_uah_full_name, "₴", "UAH", BigDecimal("1")),
        BetCurrency(8, R.string.currency_eur_short_name, R.string.currency_eur_long_name, R.string.currency_eur_full_name, "€", "EUR", BigDecimal("0.1")),
        BetCurrency(9, R.string.currency_cny_short_name, R.string.currency_cny_long_name, R.string.currency_cny_full_name, "Ұ", "CNY", BigDecimal("0.1")),
        BetCurrency(10, R.string.currency_tjs_short_name, R.string.currency_tjs_long_name, R.string.currency_tjs_full_name, "TJS", "TJS", BigDecimal("0.1")),
        BetCurrency(11, R.string.currency_byn_short_name, R.string.currency_byn_long_name, R.string.currency_byn_full_name, "BYN", "BYN", BigDecimal("0.1")),
        BetCurrency(12, R.string.currency_gbp_short_name, R.string.currency_gbp_long_name, R.string.currency_gbp_full_name, "£", "GBP", BigDecimal("0.1")),
        BetCurrency(13, R.string.currency_mdl_short_name, R.string.currency_mdl_long_name, R.string.currency_mdl_full_name, "MDL", "MDL", BigDecimal("0.1")),
        BetCurrency(14, R.string.currency_gel_short_name, R.string.currency_gel_long_name, R.string.currency_gel_full_name, "₾", "GEL", BigDecimal("0.1")),
        BetCurrency(15, R.string.currency_try_short_name, R.string.currency_try_long_name, R.string.currency_try_full_name, "₺", "TRY", BigDecimal("0.1")),
        BetCurrency(16, R.string.currency_azn_short_name, R.string.currency_azn_long_name, R.string.currency_azn_full_name, "₼", "AZN", BigDecimal("0.1")),
        BetCurrency(19, R.string.currency_thb_short_name, R.string.currency_thb_long_name, R.string.currency_thb_full_name, "฿", "THB", BigDecimal("0.1")),
        BetCurrency(20, R.string.currency_btc_short_name, R.string.currency_btc_long_name, R.string.currency_btc_full_name, "₿", "BTC", BigDecimal("0.001")),
        BetCurrency(21, R.string.currency_uzs_short_name, R.string.currency_uzs_long_name, R.string.currency_uzs_full_name, "UZS", "UZS", BigDecimal("1000"))
)

/**
 * Out-of-range positions, negative ones included, return the placeholder with id Int.MIN_VALUE
 * instead of throwing; for example, position 18 is past the last index, 17.
 */
fun currencyByPosition(position: Int): BetCurrency {
    return currencies.getOrNull(position) ?: createUnknownCurrency()
}

/**
 * Unknown ids still get a placeholder, but it keeps the requested id, so currencyById(6) returns a
 * star-symbol currency with id 6.
 */
fun currencyById(id: Int): BetCurrency {
    return currencies.firstOrNull { it.id == id } ?: createUnknownCurrency(id)
}

/**
 * Unknown ids map to position 0, the KZT entry, not to -1, so a caller cannot tell a miss from id
 * 1 by the result.
 */
fun currencyPositionById(id: Int): Int {
    return currencies.indexOfFirst { it.id == id }.takeIf { it != -1 } ?: 0
}

fun getUnknownCurrency() = createUnknownCurrency()
/**
 * Builds a new placeholder on each call, with the unknown-currency string resources, the symbol *,
 * the text "null" as its sixth value and a BigDecimal of 1; the default id Int.MIN_VALUE matches
 * no table entry.
 */
private fun createUnknownCurrency(id: Int = Int.MIN_VALUE): BetCurrency {
    return BetCurrency(id, R.string.currency_unknown_short_name, R.string.currency_unknown_long_name, R.string.currency_unknown_full_name, "*", "null", BigDecimal("1"))
}
