package adminapi.model

/** The user's place in the beta test as the admin API reports it; stored on the device by name. */
enum class BetaTestStatus {
    NOT_SUBSCRIBED,
    ON_REVIEW,
    SUBSCRIBED,
}
