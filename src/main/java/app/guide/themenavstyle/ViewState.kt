package app.guide.themenavstyle

/**
 * Which theme and which navigation style are selected in the guide.
 */
data class ViewState(
    val dark: Boolean,
    val bottom: Boolean,
    val burger: Boolean,
    val light: Boolean,
    val system: Boolean,
)
