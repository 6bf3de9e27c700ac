/*
 * Keeps the previously shown stake models for one sport and decides whether its main outcomes
 * include a draw.
 */
package app.elvaLio

import app.bet.emptyIdEntry
import app.drive.Stake
import com.welteza.app.model.IsMainStake
import com.welteza.app.model.StakeModel
import com.welteza.app.model.hasDraw
import com.welteza.app.model.isMainStake

public class StakesState(public val sportId: Int) {
  public var stakes: List<StakeModel> = emptyList()

  public companion object {
    // A DRAW stake alone gives true; otherwise sportId 112 uses implied probabilities and every
    // other sport uses the default entry for its id.
    public fun hasDrawOutcome(sportId: Int, stakes: List<Stake>): Boolean {
      val first = stakes.firstOrNull { it.isMainStake() == IsMainStake.FIRST }
      val draw = stakes.firstOrNull { it.isMainStake() == IsMainStake.DRAW }
      val second = stakes.firstOrNull { it.isMainStake() == IsMainStake.SECOND }

      // default hasDraw flag calculating
      val hasDraw = draw != null ||
        // for sport 112 the answer comes from the implied probabilities of both main outcomes
        if (sportId == 112) {
          // Missing either main outcome means no draw.
          if (first == null || second == null) {
            false
          } else {
            val firstDefaultCoeff = 1 / first.coefficient.value.toDouble()
            val secondDefaultCoeff = 1 / second.coefficient.value.toDouble()
            // Example: 2.5 and 2.5 give 0.4 + 0.4 = 0.8, so true; 1.8 and 1.9 give about 0.556 +
            // 0.526 = 1.08, so false.
            firstDefaultCoeff + secondDefaultCoeff <= 1
          }
        } else {
          emptyIdEntry(sportId).hasDraw
        }

      return hasDraw
    }
  }
}
