/*
 * Input side of the Ordinar bridge: it accepts either a whole list of matches with their stakes
 * and linked matches, or one MatchStakes.
 */
package com.welteza.app.other

import com.welteza.app.model.MatchStakes
import com.welteza.app.model.MatchWithStakesAndLinkedMatches

interface OrdinarBridgeInput {
    fun proceedFromMatchList(data: List<MatchWithStakesAndLinkedMatches>)
    fun proceedFromMatchStakes(stakesWithMatch: MatchStakes)
}
