package app.ui.driveFlow

import app.ui.player.LoadingButtonModel
import com.welteza.app.kz.R
import com.welteza.app.model.Resource

/**
 * What the drive screen shows below and above its pager: the take-part button, the my-tickets
 * badge and the rules button. isOnline means the user already takes part in the drive.
 */
data class DriveFlowUiState(
    val rulesUrl: String?,
    val isAuthorized: Boolean,
    val isOnline: Boolean,
    val isRulesLoading: Boolean,
    val myTicketsCount: Resource<Int>,
) {
    /** Tickets counted by the server; 0 until the count has loaded. */
    val ticketCount: Int get() = myTicketsCount.data ?: 0

    val isBadgeVisible: Boolean get() = isAuthorized && ticketCount > 0

    /** The rules open only with a rules URL for the current language. */
    val canShowTerms: Boolean get() = rulesUrl != null

    /** Shown until the user takes part; a signed-out user is sent to log in by it. */
    val activateButtonVisible: Boolean get() = !isOnline

    val button: LoadingButtonModel
        get() = if (isRulesLoading) {
            LoadingButtonModel.LoadingButtonModelFactory.loadingOfResource(R.string.drive_take_part)
        } else {
            LoadingButtonModel.LoadingButtonModelFactory.clickableOfResource(R.string.drive_take_part)
        }
}
