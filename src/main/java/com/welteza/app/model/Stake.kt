/*
 * Describes one bet, with its identifier, group, optional maximum bet, name parts and coefficient
 * value. The init block builds all display names once, when the object is constructed, and stores
 * them in read-only fields. The category is joined to the bet name, and the coefficient name and
 * addition are appended after it. Value accessors pass straight through to the wrapped
 * CoefficientValue. The companion holds an empty default and a builder for the colon-separated
 * apid string.
 */
package com.welteza.app.model

import java.io.Serializable
import java.math.BigDecimal

/**
 * В приложении мы склеиваем
 * Stake.categoryName + ". " + Stake.fullName
 *
 * [nameAddition] - дополнение к названию ставы
 *
 * [nameOfCoefficient] - имя коэффициента
 */
data class Stake(
    val apid: String,
    val group: Int,
    val maxBet: BigDecimal?,
    private val fullName: String,
    private val shortName: String,
    private val categoryName: String,
    private val nameAddition: String,
    private val nameOfCoefficient: String,
    private val coefficientValue: CoefficientValue,
) : Serializable {

    /**
     * Полное имя ставы вида
     * <название категории>.<полное название ставки>
     */
    private val fullNameWithCategory: String
    /**
     * Короткое имя ставы вида
     * <название категории>.<короткое название ставки>
     */
    private val shortNameWithCategory: String

    /**
     * Полное имя ставы вида
     * <полное название ставы> <(название коэффициента)> <дополнение>
     */
    val nameWithAddition: String
    /**
     * Полное имя ставы вида
     * <категория полного имени ставы> <(название коэффициента)> <дополнение>
     */
    val nameWithAdditionAndCategory: String

    init {
        // A whitespace-only category counts as blank, so the plain names are used with no
        // separator.
        if (categoryName.isNotBlank()){
            // Keeps the result from getting a double dot. Category "Goals." and name "Total" give
            // "Goals. Total", and category "Goals" gives the same text.
            if (categoryName.endsWith(".")){
                fullNameWithCategory = categoryName + " " + fullName
                shortNameWithCategory = categoryName + " " + shortName
            } else {
                fullNameWithCategory = categoryName + ". " + fullName
                shortNameWithCategory = categoryName + ". " + shortName
            }
        } else {
            fullNameWithCategory = fullName
            shortNameWithCategory = shortName
        }
        // Must come after both category fields are assigned, because createNameWithAddition reads
        // them through fullNameOrShortName.
        nameWithAddition = createNameWithAddition(false)
        nameWithAdditionAndCategory = createNameWithAddition(true)
    }

    private fun fullNameOrShortName(withCategory: Boolean): String{
        return if (withCategory){
            // A non-blank category makes this string non-empty, so the short-name fallback only
            // applies when the category is blank and fullName is empty.
            fullNameWithCategory.ifEmpty { shortNameWithCategory }
        } else {
            fullName.ifEmpty { shortName }
        }
    }

    private fun createNameWithAddition(withCategory: Boolean): String {
        var coefficientName = ""

        if (nameOfCoefficient.isNotEmpty()) {
            coefficientName = " ($nameOfCoefficient)"
        }

        // The addition is appended even when there is no coefficient name. That leaves a leading
        // space, which the trim below removes.
        if (nameAddition.isNotEmpty()) {
            coefficientName += " $nameAddition"
        }

        coefficientName = coefficientName.trim()

        // For example, fullName "Total", coefficient "1.5" and addition "over" give "Total (1.5)
        // over". With neither part set, the result is just the name.
        return if (coefficientName.isEmpty()) {
            fullNameOrShortName(withCategory)
        } else {
            "${fullNameOrShortName(withCategory)} $coefficientName"
        }
    }

    fun originalValue(): BigDecimal {
        return coefficientValue.originalValue()
    }

    fun originalValueAsString(): String {
        return coefficientValue.originalValueAsString()
    }

    fun getValue(isFractionalCoeff: Boolean): String {
        return coefficientValue.getValue(isFractionalCoeff)
    }

    fun getValue(olimpAppEnvironment: OlimpAppEnvironment): String {
        return coefficientValue.getValue(olimpAppEnvironment)
    }

    companion object {

        val default =
            Stake("", 0, null, "", "", "", "", "", CoefficientValue.default)

        /**
         * Splits the digits of stakeId: all but the last digit become the leading market part, and
         * the last digit becomes the selection. For example, stakeId 123, matchId 7, market 2,
         * null param, selection 1, null playerId, period 3 and sportId 4 give
         * "12:7:3:2:-9999:1:NULL:3:4".
         */
        fun bicycleApidCreation(
            stakeId: Long,
            matchId: Long,
            market: Int,
            param: String?,
            selection: Int,
            playerId: Int?,
            period: Int?,
            sportId: Int
        ): String {
            val stakeIdStr = stakeId.toString()
            if (stakeIdStr.isEmpty()) return ""
            val actualMarket = stakeIdStr.substring(0, stakeIdStr.length - 1)
            // A one-digit stakeId leaves no market digits, so an empty apid is returned.
            if (actualMarket.isEmpty()) return ""
            val actualSelection = stakeIdStr.last().toString()

            // Null optional parts get fixed placeholders so that the field count stays the same.
            val actualParam = param ?: "-9999"

            val actualPlayerId = playerId?.toString() ?: "NULL"
            val actualPeriod = period?.toString() ?: "NULL"
            return "$actualMarket:$matchId:$actualSelection:$market:$actualParam:$selection:$actualPlayerId:$actualPeriod:$sportId"
        }
    }
}
