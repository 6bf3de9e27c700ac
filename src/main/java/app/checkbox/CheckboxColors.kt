package app.checkbox

import androidx.compose.ui.graphics.Color

/**
 * Colours of the round Checkbox: the checkmark, the fill disc (enabled, disabled checked, disabled
 * unchecked) and the ring shown while unchecked.
 */
class CheckboxColors(
    val checkmarkColor: Color,
    val boxColor: Color,
    val borderColor: Color,
    val disabledCheckedBoxColor: Color = boxColor.copy(alpha = 0.38f),
    val disabledUncheckedBoxColor: Color = borderColor.copy(alpha = 0.38f),
)
