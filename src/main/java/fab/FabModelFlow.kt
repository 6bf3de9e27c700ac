/*
 * Maps the bonus Boolean stream to a FAB model. True yields a new gift model and false yields
 * null, which CombinedFabFlow reads from its new-bonus slot.
 */
package fab

import com.welteza.app.model.FabModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

class FabModelFlow(
    private val upstream: Flow<Boolean>,
) : Flow<FabModel?> {

    override suspend fun collect(collector: FlowCollector<FabModel?>) {
        upstream
            .map { isNewBonus ->
                if (isNewBonus) {
                    FabModel(fabContent = GiftFabContent)
                } else {
                    null
                }
            }
            .collect(collector)
    }
}
