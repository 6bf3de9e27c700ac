/*
 * Represents a bonus balance with its own id, title, minimum coefficient rules and link, and
 * persists a list of them as JSON. toJson wraps the list in BonusBalancesWrapper so Gson writes an
 * object, and fromJson reads that same shape back. List diffing treats equal ids as the same item
 * and compares every field for content.
 */
package com.welteza.app.model

import android.content.Context
import com.google.gson.Gson
import java.io.Serializable
import java.math.BigDecimal

class BonusBalance private constructor(
    override val id: Int,
    val title: String,
    val minCoefficient: BigDecimal,
    val minCoefficientCount: Int,
    override val value: String,
    val url: String
) : Balance, Serializable {

    override fun isTheSame(other: Balance): Boolean {
        if (other !is BonusBalance) return false

        return other.id == id
    }

    override fun isContentTheSame(other: Balance): Boolean {
        if (other !is BonusBalance) return false

        return other.value == value
                && other.id == id
                && other.minCoefficient == minCoefficient
                && other.minCoefficientCount == minCoefficientCount
                && other.title == title
                && other.url == url
    }

    /**
     * Prints only id and value, leaving out title, coefficients and url.
     */
    override fun toString(): String = "BonusBalance(id=${id}, value=${value})"

    override fun getName(context: Context): String = title

    /**
     * Gives the JSON a named list field that toJson and fromJson both rely on.
     */
    class BonusBalancesWrapper(val bonusBalances: List<BonusBalance>)

    companion object {
        fun create(
            id: Int,
            title: String,
            minCoefficient: BigDecimal,
            minCoefficientCount: Int,
            value: String,
            url: String
        ) = BonusBalance(id, title, minCoefficient, minCoefficientCount, value, url)

        fun toJson(
            bonusBalances: List<BonusBalance>
        ): String = Gson().toJson(BonusBalancesWrapper(bonusBalances))

        fun fromJson(json: String?): List<BonusBalance> {
            json ?: return emptyList()

            // A null wrapper or any parse exception yields an empty list rather than throwing.
            return runCatching { Gson().fromJson(json, BonusBalancesWrapper::class.java)!!.bonusBalances }.getOrElse {
                emptyList()
            }
        }
    }
}
