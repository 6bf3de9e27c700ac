/*
 * Merges six positional flows into ProfileUiState values, choosing one GIF model by result status
 * for the view model's state mapper.
 */
package app.fenriNor

import adminapi.model.GifResultStatus
import adminapi.model.GifModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import java.nio.ByteBuffer

class GifEmotionFlow(
    private val flows: Array<Flow<*>>,
    val viewModel: ShareBetViewModel,
) : Flow<ProfileUiState> {
    override suspend fun collect(collector: FlowCollector<ProfileUiState>) {
        // Emits only after every flow has emitted once, then again whenever any of them emits.
        combine(*flows) { values ->
            val emotionResult = values[2] as GifResultStatus
            val gif = when (emotionResult) {
                GifResultStatus.WIN -> values[3] as? GifModel
                // For example, FAIL takes index 4, and a non-GifModel value there becomes null.
                GifResultStatus.FAIL -> values[4] as? GifModel
                GifResultStatus.WAIT -> values[5] as? GifModel
            }
            val snapshot = values[0] as? ByteBuffer
            // Index 1 must hold a Boolean and index 2 a GifResultStatus, or these hard casts
            // throw.
            val isActive = values[1] as Boolean

            val state = viewModel.stateMapper.map(gif, snapshot, emotionResult, isActive)
            state
        }.collect(collector)
    }
}
