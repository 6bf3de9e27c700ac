/*
 * Turns a successfully applied promo code into a success dialog. Sum carries the credited amount
 * and currency, which are put into a message template. NoSum uses a fixed message. Both variants
 * pick the dialog's behaviour from needToBalanceScreen: when it is true, the dialog cannot be
 * cancelled and gets id 2331; otherwise it is cancelable and has no id.
 */
package com.welteza.app.model

import android.content.Context
import app.common.util.getStringOrEmpty
import com.welteza.app.kz.R
import com.welteza.app.model.uiMessage.DialogUIMessage
import com.welteza.app.model.uiMessage.UIMessage
import java.io.Serializable

sealed class PromoCodeResult {
    data class Sum(
        val sum: String,
        val betCurrency: BetCurrency
    ) : PromoCodeResult(), Serializable {

        override fun createUIMessage(context: Context, needToBalanceScreen: Boolean): UIMessage {
            val builder = DialogUIMessage.Builder().withTitle(R.string.successfully)
            // The placeholders are replaced case-sensitively. For example, sum "500" turns "[SUM]
            // [CURRENCY]" into "500 " followed by the currency's symbol.
            builder.withMessage(
                context.getStringOrEmpty(R.string.dialog_promo_code_was_applied_successfully_with_money_message)
                    .replace("[SUM]", sum, false)
                    .replace("[CURRENCY]", betCurrency.symbol, false)
            )
            if (needToBalanceScreen) {
                // NoSum uses the same id 2331, so anything keyed on that id treats both results
                // alike.
                builder.withPositiveActionText(R.string.close).withCancelable(false).withId(2331)
            } else {
                builder.withPositiveActionText(R.string.close).withCancelable(true)
            }
            return builder.create()
        }
    }

    object NoSum : PromoCodeResult(), Serializable {

        override fun createUIMessage(context: Context, needToBalanceScreen: Boolean): UIMessage {
            val builder = DialogUIMessage.Builder()
                .withTitle(R.string.successfully)
                .withMessage(R.string.dialog_promo_code_was_applied_successfully_message)
            if (needToBalanceScreen) {
                builder.withPositiveActionText(R.string.close).withCancelable(false).withId(2331)
            } else {
                builder.withPositiveActionText(R.string.close).withCancelable(true)
            }
            return builder.create()
        }
    }

    /**
     * Each variant builds its own dialog, and the caller's Context is used to look up strings.
     */
    abstract fun createUIMessage(context: Context, needToBalanceScreen: Boolean): UIMessage
}
