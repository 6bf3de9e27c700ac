package analytics.lansavo

/**
 * Why a fast bet was not placed; its name is sent as the fail event's "cause".
 */
enum class FailedBetCause {
    ACCOUNT_PROBLEMS,
    DISABLED,
    UNACCEPTABLE_ERROR,
    INSUFFICIENT_FUNDS,
    COEFFICIENTS_CHANGED,
    ACCEPTABLE_ERROR,
}
