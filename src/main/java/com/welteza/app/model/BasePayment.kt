/*
 * Turns a payment method's raw fields into display values: its localized description, an image URL
 * matching the theme, and formatted minimum and maximum amounts. Subclasses supply the five
 * fields. The image URL follows Global.uiTheme, and under SYSTEM it depends on whether the current
 * context is in dark theme.
 */
package com.welteza.app.model

import app.common.util.MoneyFormatter
import app.common.util.isDarkTheme
import app.contracts.LanguageStorage
import java.math.BigDecimal

abstract class BasePayment {
    abstract val descriptionMap: Map<String, String>?
    abstract val imageUrlLight: String?
    abstract val imageUrlDark: String?
    abstract val minAmount: BigDecimal?
    abstract val maxAmount: BigDecimal?

    fun getDescription(languageSettings: LanguageStorage): String? {
        return descriptionMap.getLanguageText(languageSettings.language)
    }

    fun getImageUrl(): String? {
        val url: String? = when (Global.uiTheme) {
            UITheme.LIGHT -> imageUrlLight
            UITheme.DARK -> imageUrlDark
            UITheme.SYSTEM -> when {
                KoinHelper.actualContextProvider.getContext().isDarkTheme() -> imageUrlDark
                else -> imageUrlLight
            }
        }
        // A blank URL becomes null, so callers need only a null check.
        return if (url.isNullOrBlank()) null else url
    }

    /**
     * With needRound the user-aware formatter is used; otherwise the amount is formatted first and
     * then given the user's currency.
     */
    fun getMaxAmountMoneyText(user: User?, needRound: Boolean): String? = maxAmount?.let {
        if (needRound)
            MoneyFormatter.formatUserAmount(user, it)
        else
            MoneyFormatter.formatWithUserCurrency(amount = MoneyFormatter.formatAmount(it))
    }

    fun getMinAmountMoneyText(user: User?, needRound: Boolean): String? =
        minAmount?.takeIf { it > BigDecimal.ZERO }?.let {
            if (needRound)
                MoneyFormatter.formatUserAmount(user, it)
            else
                MoneyFormatter.formatWithUserCurrency(amount = MoneyFormatter.formatAmount(it))
        }
}
