package com.welteza.app.model

import android.content.Context
import com.welteza.app.util.formatMoney
import java.io.Serializable

/**
 * Base Balance interface type
 * all type of balance, including [BonusBalance], [BetBalance]
 * need to implement this one.
 * It is very important to implement is correctly [isTheSame] and [isContentTheSame]
 */
interface Balance: Serializable {
    /**
     * Id to distinct different balances for the same user
     */
    val id: Int
    /**
     * Name of the balance, if this is main one, then "Main" or for [BetBalance],
     * if this bonus balance, then bonus name
     */
    fun getName(context: Context): String
    /**
     * Value of balance. At the moment supported only balances
     * with numeric value, for example it can be "100.5" or "17", but not "VIP"
     */
    val value: String

    /**
     * @return formatted [value] with [currency] symbol
     */
    fun getValue(currency: BetCurrency): String {
        // The currency symbol always follows the formatted amount after a single space. The value
        // must be numeric, as the contract for value requires, so that it can be formatted as
        // money.
        return "${value.formatMoney()} ${currency.symbol}"
    }
    /**
     * Should return TRUE only when ids of current and [other] are same
     */
    fun isTheSame(other: Balance): Boolean
    /**
     * Should return TRUE only when ids and all content is same.
     * PS [javaClass] can help to resolve and its subclasses
     */
    fun isContentTheSame(other: Balance): Boolean
}
