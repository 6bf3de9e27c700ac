package app.fenriNor

import adminapi.model.GifModel
import adminapi.model.GifResultStatus

/**
 * What the share screen shows: the selected tab, the gif of that tab, whether the bet amounts are
 * on the preview, and whether the preview image is still being prepared.
 */
data class ProfileUiState(
    val isLoading: Boolean,
    val resultStatus: GifResultStatus,
    val isWithBetAmount: Boolean,
    val gifModel: GifModel?,
)
