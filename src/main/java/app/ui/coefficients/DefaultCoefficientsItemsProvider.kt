/*
 * Builds a list of three items: a header, then a decimal option and a fractional option. Exactly
 * one option is marked selected, according to isFractional. Both options carry an identical
 * command, built from the screen, the negated flag and the optional second screen.
 */
package app.ui.coefficients

import app.match.list.ListHeaderItemDelegate
import app.match.list.SettingChangeableItem
import com.welteza.app.kz.R
import com.welteza.app.model.Screen
import com.welteza.app.model.setting.SFractionalCoefficientsCmd
import com.welteza.app.model.textWrapper.toTextWrapper

class DefaultCoefficientsItemsProvider : CoefficientsItemsProvider {

    override fun buildItems(
        screen: Screen,
        isFractional: Boolean,
        secondScreen: Screen?,
    ): ArrayList<Any> {
        // The order of the adds sets the order of the list: header, decimal, fractional.
        return arrayListOf<Any>().apply {

            ListHeaderItemDelegate(
                R.string.coefficients_format.toTextWrapper()
            ).let {
                add(it)
            }
            // The decimal option is selected when isFractional is false. Its command carries the
            // negated flag; for example, isFractional = true gives a command built with false.
            SettingChangeableItem(
                SFractionalCoefficientsCmd(screen, !isFractional, secondScreen),
                R.string.decimal_coefficients_short.toTextWrapper(),
                !isFractional,
                iconRes = R.drawable.ic_coefficient_decimal,
                descriptionTW = R.string.decimal_coefficients_description.toTextWrapper(),
            ).let {
                add(it)
            }
            // This option's command is identical to the decimal one, still built with
            // !isFractional, and its selected state is isFractional itself.
            SettingChangeableItem(
                SFractionalCoefficientsCmd(screen, !isFractional, secondScreen),
                R.string.fractional_coefficients_short.toTextWrapper(),
                isFractional,
                iconRes = R.drawable.ic_fractional,
                descriptionTW = R.string.fractional_coefficients_description.toTextWrapper(),
            ).let {
                add(it)
            }

        }
    }
}
