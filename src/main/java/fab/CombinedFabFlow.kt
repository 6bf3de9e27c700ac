/*
 * Merges six FAB input flows into one view state: hidden when disabled, blocked or without a
 * model, otherwise visible with that model's content at TOP or BOTTOM. Inputs are cast by array
 * position, so callers must keep that order.
 */
package fab

import com.welteza.app.model.FabModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class CombinedFabFlow(
    private val flows: Array<Flow<Any?>>,
) : Flow<FabViewState> {
    override suspend fun collect(
        collector: FlowCollector<FabViewState>
    ) {
        // combine waits until every flow has emitted once; a flow in the wrong slot makes its cast
        // throw.
        combine(*flows) { values ->
            val isPresent = values[0] as FabModel?
            val isEnabled = values[1] as Boolean
            val isBlocked = values[2] as Boolean
            val isNewBonus = values[3] as FabModel?
            val isExpanded = values[4] as Boolean
            val isOverlay = values[5] as Boolean

            when {
                !isEnabled -> FabViewState.Hidden
                isBlocked -> FabViewState.Hidden
                else -> {
                    // The index 0 model wins over the index 3 one; with both null the FAB hides.
                    val fabModel = isPresent ?: isNewBonus
                    when (fabModel) {
                        null -> FabViewState.Hidden
                        else -> FabViewState.Visible(
                            position = if (isExpanded || isOverlay) {
                                FabViewState.FabPosition.TOP
                            } else {
                                FabViewState.FabPosition.BOTTOM
                            },
                            content = fabModel.fabContent,
                        )
                    }
                }
            }


        }.collect(collector)
    }
}
