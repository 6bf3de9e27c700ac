package updateFlow

/**
 * Whether the update screen's header is scaled down while the apk downloads.
 */
enum class ScaleState {
    MAKE_SCALED,
    MAKE_NOT_SCALED,
}

/**
 * Whether the download progress is shown.
 */
enum class VisibilityState {
    MAKE_SHOW,
    MAKE_HIDE,
}
