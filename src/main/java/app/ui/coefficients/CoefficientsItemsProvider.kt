/*
 * Builds an untyped item list from a screen, a fractional flag and an optional second screen.
 */
package app.ui.coefficients

import com.welteza.app.model.Screen

interface CoefficientsItemsProvider {

    fun buildItems(
        screen: Screen,
        isFractional: Boolean,
        secondScreen: Screen?,
    ): ArrayList<Any>
}
