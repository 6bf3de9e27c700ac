package adminapi.model

/** The mood of a result gif; sent to the gif API as its lowercase name. */
enum class GifResultStatus {
    WIN,
    FAIL,
    WAIT,
}
