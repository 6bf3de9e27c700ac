/*
 * Shows an agreement row: a checkbox next to a classic Android text view whose HTML text comes
 * from remote registration settings in the current app language. Checkbox taps reach the caller
 * only while the row is enabled. The text color follows the theme's dark or light state, and links
 * in the text open through a custom movement method.
 */
package app.ui.input

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import android.content.Context
import com.welteza.app.kz.R
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.getLanguageValue
import com.welteza.app.model.navCmd.MainNavCmd
import app.checkbox.Checkbox
import app.checkbox.defaultColors
import app.context.findActivity
import app.actions.UrlClickMovementMethod
import app.theme.LocalAppColors
import app.ui.text.AppPalette
import app.common.util.fromHtml

@Composable
fun AgreementCheckbox(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit),
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true
) {
    val appColors = LocalAppColors.current

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top
    ) {
        val isDarkColors = appColors.isDarkColors
        // Keyed on isDarkColors, so the color resource id is picked again only when the theme
        // flips: dark colors get the light gray and light colors the dark gray.
        val checkTextColorId = remember(isDarkColors) {
            if (isDarkColors) {
                R.color.grayC3Light
            } else {
                R.color.grayC3Dark
            }
        }

        Checkbox(
            checked,
            {
                // When the row is disabled the tap is dropped, so checked stays as the caller
                // holds it and the box does not toggle.
                if (isEnabled) {
                    onCheckedChange(it)
                }
            },
            Modifier.size(24.dp),
            1.dp,
            colors = defaultColors(
                AppPalette.checkedColor.value.toLong(),
                Color.White.value.toLong(),
                appColors.color2.value.toLong()
            )
        )

        // The factory runs once, when the view is created, so text and link handling are set only
        // then. The update block runs on later recompositions and reapplies the text color, so a
        // theme change reaches the existing view.
        AndroidView(factory = { context: Context ->
            AppCompatTextView(context).apply {
                setTextAppearance(context, R.style.Light1TextAppearance)
                setTextColor(ContextCompat.getColor(context, checkTextColorId))
                setLinkTextColor(ContextCompat.getColor(context, R.color.accentBlue))

                // If there is no value for the current language, the view is left empty instead of
                // failing.
                text = KoinHelper.remoteSettingsGetter
                    .registerSettings
                    .getConfirmText()
                    .getLanguageValue(KoinHelper.languageSettings.language)
                    ?.fromHtml()
                    ?: ""

                movementMethod =
                    UrlClickMovementMethod(
                        args = MainNavCmd.wrapArguments(forceOther = true),
                        activity = context.findActivity()
                    )
            }
        }, update = { view: AppCompatTextView ->
            view.setTextColor(ContextCompat.getColor(view.context, checkTextColorId))
        })
    }
}
