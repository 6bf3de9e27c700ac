/*
 * Snapshot the video screen renders: draw column flag, stake models with their coefficient
 * changes, and flags for stake visibility, coefficient format and animation.
 */
package app.elvaLio

import com.welteza.app.model.StakeChanges
import com.welteza.app.model.StakeModel

public data class ElvaLioViewState(
  val hasDraw: Boolean,
  val stakeModels: List<StakeModel>,
  val stakeChanges: StakeChanges,
  val videoStakesIsVisible: Boolean,
  val isFractionalCoefficients: Boolean,
  val needVideoStakesAnimateVisibility: Boolean,
) {
  public companion object {
    /**
     * Used for loading and results: no stakes, stakes invisible, animation left on.
     */
    public val EMPTY: ElvaLioViewState =
      ElvaLioViewState(
        hasDraw = false,
        stakeModels = emptyList(),
        stakeChanges = StakeChanges(emptyList()),
        videoStakesIsVisible = false,
        isFractionalCoefficients = false,
        needVideoStakesAnimateVisibility = true,
      )
  }
}
