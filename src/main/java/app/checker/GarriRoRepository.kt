package app.checker

import adminapi.model.GifModel
import adminapi.model.GifResultStatus
import app.fenriNor.ProfileUiState
import java.nio.ByteBuffer

/**
 * Builds the share screen state; with a gif chosen, the screen is loading until the gif's data
 * has arrived.
 */
class GarriRoRepository {

    fun map(
        gif: GifModel?,
        snapshot: ByteBuffer?,
        resultStatus: GifResultStatus,
        isWithBetAmount: Boolean,
    ): ProfileUiState = ProfileUiState(
        isLoading = gif != null && snapshot == null,
        resultStatus = resultStatus,
        isWithBetAmount = isWithBetAmount,
        gifModel = gif,
    )
}
