package errorview

import app.binding.ErrorViewBinding

/** Which of the error view's two main buttons show; ONLY_SECONDARY uses the wide variant. */
enum class ButtonsMode {
    NOTHING,
    BOTH,
    ONLY_PRIMARY,
    ONLY_SECONDARY,
}

/**
 * Keeps the buttons mode the error view last applied (null before the first state), so the view
 * touches the buttons' visibility only when the mode changes.
 */
class ButtonsHelper(val binding: ErrorViewBinding) {
    var buttonsMode: ButtonsMode? = null
}
