package app.drive

/**
 * State of the user's identification order as the profile reports it.
 */
enum class CreationStatus {
    NEVER_CREATED,
    IN_QUEUE,
    ON_REVIEW,
    REJECTED,
    CHECKED,
    NEED_SELFIE,
    NEED_TO_REPEAT,
}
