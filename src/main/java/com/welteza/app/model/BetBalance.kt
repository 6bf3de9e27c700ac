/*
 * Holds the single base balance as a string amount. It is built only through create, which passes
 * decimals and value to applyDecimals, or restored from Gson JSON. Every instance counts as the
 * same list item, and only the amount decides content equality.
 */
package com.welteza.app.model

import android.content.Context
import com.google.gson.Gson
import com.welteza.app.R
import com.welteza.app.util.getStringSafety
import java.io.Serializable

class BetBalance private constructor(
    override val value: String
) : Balance, Serializable {

    /**
     * Same constant for every instance, so id cannot tell two base balances apart.
     */
    override val id: Int = Int.MIN_VALUE

    override fun getName(context: Context): String {
        return context.getStringSafety(R.string.balance_label_base_balance)
    }

    override fun isTheSame(other: Balance): Boolean = other is BetBalance

    override fun isContentTheSame(other: Balance): Boolean {
        if (other !is BetBalance) return false

        return other.value == value
    }

    companion object {
        val zeroBetBalance = BetBalance("0")

        fun create(decimals: Int, value: String): BetBalance {
            return BetBalance(applyDecimals(decimals, value))
        }

        fun toJson(betBalance: BetBalance): String {
            return Gson().toJson(betBalance)
        }

        fun fromJson(json: String?): BetBalance {
            json ?: return zeroBetBalance

            // A null parse result or any exception yields the shared zeroBetBalance instead of
            // throwing.
            return runCatching{ Gson().fromJson(json, BetBalance::class.java)!! }
                .getOrElse { zeroBetBalance }
        }
    }
}
