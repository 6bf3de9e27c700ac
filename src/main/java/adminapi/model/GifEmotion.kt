package adminapi.model

/** Which gif set a settled bet gets: a win, a loss or a draw. */
enum class GifEmotion {
    WIN,
    LOSE,
    DRAW,
}
