/*
 * Turns the navigator's model state into a presence flag that is true for a non-null model.
 * FabViewModel holds it as uiState to route clicks.
 */
package fab

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import com.welteza.app.model.FabModel

class PresenceFlow(
    private val upstream: StateFlow<FabModel?>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream
            .map { it != null }
            .collect(collector)
    }
}
