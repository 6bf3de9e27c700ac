package adminapi.model

/** The user's place in the beta test as the admin API reports it; stored on the device by name.
 * SUBSCRIBED stands at ordinal 1, which the first Subscribed screen's view model checks. */
enum class BetaTestStatus {
    NOT_SUBSCRIBED,
    SUBSCRIBED,
    ON_REVIEW,
}
