/*
 * Builds the app's Compose theme from one darkTheme flag, which picks the Material3 color scheme,
 * the app colors and the Lottie config together. ThemedContent nests MaterialTheme, then
 * composition-local providers for the app colors and Lottie config, then a Surface, and draws
 * content innermost, so content can read all of them.
 */
package app.ui.theme

import android.content.res.Configuration
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalConfiguration
import app.theme.AppColorScheme as AppColors
import app.theme.LocalAppColors
import app.theme.LocalLottieConfigs
import app.theme.AppColors.darkColors
import app.theme.LottieConfigs.darkLottie
import app.theme.AppColors.lightColors
import app.theme.LottieConfigs.lightLottie

object AppTheme {
    val lightColorScheme: ColorScheme = lightColorScheme(primary = Palette.yellow)

    val darkColorScheme: ColorScheme = darkColorScheme(primary = Palette.yellow)

    /**
     * darkTheme defaults to true only when the masked night bits of the current uiMode equal
     * UI_MODE_NIGHT_YES; infix "and" binds tighter than "==", so masking happens first and the
     * other uiMode bits are ignored.
     */
    @Composable
    fun ThemedContent(
        darkTheme: Boolean = LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES,
        content: @Composable () -> Unit,
    ) {
        val baseAppColors = if (darkTheme) darkColors else lightColors
        // Rebuilds the chosen scheme field by field so each color passes through animateColor;
        // isDarkColors is copied unchanged.
        val appColors = with(baseAppColors) {
            AppColors(
                color1 = color1.animateColor(),
                color2 = color2.animateColor(),
                color3 = color3.animateColor(),
                color4 = color4.animateColor(),
                color5 = color5.animateColor(),
                color6 = color6.animateColor(),
                color7 = color7.animateColor(),
                color8 = color8.animateColor(),
                color9 = color9.animateColor(),
                color10 = color10.animateColor(),
                color11 = color11.animateColor(),
                color12 = color12.animateColor(),
                color13 = color13.animateColor(),
                accentRed = accentRed.animateColor(),
                textFieldContainerError = textFieldContainerError.animateColor(),
                isDarkColors = isDarkColors,
            )
        }

        // Both Material schemes differ only in base and share Palette.yellow as primary.
        val colorScheme = if (darkTheme) darkColorScheme else lightColorScheme
        val lottieConfig = if (darkTheme) darkLottie else lightLottie

        MaterialTheme(colorScheme = colorScheme) {
            // Placed inside MaterialTheme so content sees the Material scheme and the app locals
            // at once.
            CompositionLocalProvider(
                LocalAppColors provides appColors,
                LocalLottieConfigs provides lottieConfig
            ) {
                // Reading color12 from LocalAppColors works because this Surface sits inside the
                // provider that just set appColors.
                Surface(
                    color = LocalAppColors.current.color12,
                ) {
                    content()
                }
            }
        }
    }
}
