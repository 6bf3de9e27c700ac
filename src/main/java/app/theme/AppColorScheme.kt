/*
 * Holds one theme's palette: thirteen numbered colours, a red accent, an error fill for text
 * fields and a dark-mode flag. Newer code reads colours through role-named getters that map onto
 * the numbered slots, so changing a slot changes every role that reads it. Two composable helpers
 * animate a move to a new colour over 500 ms with a shared tween. Equality and hashing cover only
 * the sixteen constructor values.
 */
package app.theme

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Цветовая схема приложения.
 */
@Immutable
class AppColorScheme(
    val color1: Color,
    val color2: Color,
    val color3: Color,
    val color4: Color,
    val color5: Color,
    val color6: Color,
    val color7: Color,
    val color8: Color,
    val color9: Color,
    val color10: Color,
    val color11: Color,
    val color12: Color,
    val color13: Color,
    val accentRed: Color,
    val textFieldContainerError: Color,
    val isDarkColors: Boolean
) {

    /**
     * A 500 ms tween built per instance and shared by both animateColor overloads; it is not part
     * of equals or hashCode.
     */
    val animationSpec = tween<Color>(500)

    /** Main text colour. */
    val textPrimary: Color get() = color1
    /**
     * Same slot as textPrimary, so both names always give the same colour.
     */
    val textColor: Color get() = color1
    /**
     * Reads accentRed, so error text follows whichever red the active scheme supplies.
     */
    val errorColor: Color get() = accentRed

    /** Role names the newer screens use for these colours. */
    val background: Color get() = color9
    val surface: Color get() = color7
    val surfaceDisabled: Color get() = color6
    /**
     * primary and onPrimary read the text and background slots, so content drawn on primary takes
     * the background colour.
     */
    val primary: Color get() = color1
    val onPrimary: Color get() = color9
    val textSecondary: Color get() = color3
    val textDisabled: Color get() = color4
    /**
     * Shares color4 with textDisabled; changing that slot moves both.
     */
    val iconSecondary: Color get() = color4

    /**
     * Must run inside composition: animateColorAsState keeps its state at this call site, returns
     * the target as is on first composition, and afterwards animates from the last shown value
     * whenever color changes.
     */
    @Composable
    fun animateColor(color: Color): Color {
        return animateColorAsState(color, animationSpec, label = "Color animation").value
    }

    /**
     * Lets callers write someColor.animateColor() wherever this scheme is the receiver. Both
     * overloads would compile to the same JVM signature with one Color parameter, so the JvmName
     * keeps them apart.
     */
    @Composable
    @JvmName("animateThisColor")
    fun Color.animateColor(): Color = animateColor(this)

    /**
     * Compares all sixteen constructor values; the role getters only read those slots and
     * animationSpec is left out, so they cannot change the result.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppColorScheme) return false

        if (color1 != other.color1) return false
        if (color2 != other.color2) return false
        if (color3 != other.color3) return false
        if (color4 != other.color4) return false
        if (color5 != other.color5) return false
        if (color6 != other.color6) return false
        if (color7 != other.color7) return false
        if (color8 != other.color8) return false
        if (color9 != other.color9) return false
        if (color10 != other.color10) return false
        if (color11 != other.color11) return false
        if (color12 != other.color12) return false
        if (color13 != other.color13) return false
        if (accentRed != other.accentRed) return false
        if (textFieldContainerError != other.textFieldContainerError) return false
        if (isDarkColors != other.isDarkColors) return false

        return true
    }

    /**
     * Combines the same sixteen values in the same order as equals, so equal schemes always hash
     * equally.
     */
    override fun hashCode(): Int {
        var result = color1.hashCode()
        result = 31 * result + color2.hashCode()
        result = 31 * result + color3.hashCode()
        result = 31 * result + color4.hashCode()
        result = 31 * result + color5.hashCode()
        result = 31 * result + color6.hashCode()
        result = 31 * result + color7.hashCode()
        result = 31 * result + color8.hashCode()
        result = 31 * result + color9.hashCode()
        result = 31 * result + color10.hashCode()
        result = 31 * result + color11.hashCode()
        result = 31 * result + color12.hashCode()
        result = 31 * result + color13.hashCode()
        result = 31 * result + accentRed.hashCode()
        result = 31 * result + textFieldContainerError.hashCode()
        result = 31 * result + isDarkColors.hashCode()
        return result
    }

    /**
     * Uses the short labels C1 to C13 for the numbered slots; the other labels are capitalised
     * names of their properties.
     */
    override fun toString(): String {
        return "AppColorScheme(" +
            "C1=$color1, " +
            "C2=$color2, " +
            "C3=$color3, " +
            "C4=$color4, " +
            "C5=$color5, " +
            "C6=$color6, " +
            "C7=$color7, " +
            "C8=$color8, " +
            "C9=$color9, " +
            "C10=$color10, " +
            "C11=$color11, " +
            "C12=$color12, " +
            "C13=$color13, " +
            "AccentRed=$accentRed, " +
            "TextFieldContainerError=$textFieldContainerError, " +
            "isDarkColors=$isDarkColors" +
         ")"
    }

}
