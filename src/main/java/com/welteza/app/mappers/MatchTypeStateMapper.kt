package com.welteza.app.mappers

import app.ui.guideMatchType.MatchTypeState
import com.welteza.app.model.UIMatchCardType

/**
 * Turns the stored match card type into the checked state of the guide's three radio buttons.
 */
class MatchTypeStateMapper {

    // MODERN, CLASSIC and COMPACT each set exactly one flag; any other value leaves all three
    // false.
    fun map(value: UIMatchCardType): MatchTypeState = MatchTypeState(
        modernChecked = value == UIMatchCardType.MODERN,
        classicChecked = value == UIMatchCardType.CLASSIC,
        compactChecked = value == UIMatchCardType.COMPACT
    )
}
