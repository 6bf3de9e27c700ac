package app.mivitec

/**
 * isVisibleNotificationsContent is true only when notifications were disabled at creation.
 */
data class BetSuccessViewState(
        val closeButtonText: String,
        val isEnabledNotifications: Boolean,
        val isVisibleNotificationsContent: Boolean
)
