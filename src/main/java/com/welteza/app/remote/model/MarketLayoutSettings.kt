/*
 * Holds layout key sets and a column count per market ID, and tests stakes against
 * lineTwoRateWithHeader. Both methods run each stake name through getPreparation1, lowercase it
 * and drop duplicates. A match needs exactly two distinct values, both in the set.
 */
package com.welteza.app.remote.model

import app.drive.Stake
import com.welteza.app.model.getPreparation1
import app.common.util.capitalizeFirst
import java.io.Serializable

data class MarketLayoutSettings(
    val column: Set<String>,
    val lineTwoRate: Set<String>,
    private val lineTwoRateWithHeader: Set<String>,
    val columnCountForMarketId: Map<String, Int>,
    val lineTwoRateWithoutNamesProvider: Set<String>
) : Serializable {

    /**
     * Names normalizing to [a, b, a] match when the set holds a and b. An empty list, one name or
     * three distinct names all give false.
     */
    fun isMatched(stakes: List<Stake>): Boolean {
        return stakes
            .map { it.name.getPreparation1().lowercase() }
            .distinct()
            .let { distinctStakes ->
                distinctStakes.size == 2 && lineTwoRateWithHeader.containsAll(distinctStakes)
            }
    }

    fun matchedResult(stakes: List<Stake>): Pair<String, String> {
        stakes
            .map { it.name.getPreparation1().lowercase() }
            .distinct()
            .let { distinctStakes ->
                return if (distinctStakes.size == 2 && lineTwoRateWithHeader.containsAll(
                        distinctStakes
                    )
                ) {
                    // Distinct keeps first occurrences, so the pair follows the order in stakes.
                    Pair(distinctStakes[0].capitalizeFirst(), distinctStakes[1].capitalizeFirst())
                } else {
                    // A mismatch yields two empty strings rather than null.
                    Pair("", "")
                }
            }
    }
}
