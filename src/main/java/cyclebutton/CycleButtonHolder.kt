package cyclebutton

import com.welteza.app.kz.R

/**
 * The mutable values behind the test screen's demo buttons. selectedIndex picks the style in
 * staticData; the test checkboxes change the flags.
 */
class CycleButtonHolder {
    var isLoading: Boolean = false
    var enabled: Boolean = true
    var viewClickable: Boolean = true
    var selectedIndex: Int? = 0

    val staticData: List<CycleButtonStyle> = listOf(
        CycleButtonStyle(),
        CycleButtonStyle(leftIconIsVisible = true),
        CycleButtonStyle(
            backgroundTintAnyResId = R.attr.grayC4,
            textColorAnyResId = R.attr.grayC10,
            progressBarColorAnyResId = R.color.baseYellow
        ),
        CycleButtonStyle(
            backgroundTintAnyResId = R.color.grayC1Light,
            textColorAnyResId = R.color.baseYellow,
            progressBarColorAnyResId = R.color.baseBlack
        ),
    )
}

/** One look of the demo button; a null id keeps the button's own colour. */
data class CycleButtonStyle(
    val leftIconIsVisible: Boolean = false,
    val textColorAnyResId: Int? = null,
    val backgroundTintAnyResId: Int? = null,
    val progressBarColorAnyResId: Int? = null,
)
