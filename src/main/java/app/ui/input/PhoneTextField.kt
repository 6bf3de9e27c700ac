/*
 * Draws a phone-number input whose display and placeholder follow the selected country's mask and
 * code. A placeholder is built from the mask with the code filled in, and the mask formatting is
 * applied only while the text still fits the mask. One interaction source feeds the focus state,
 * so an empty field is pre-filled with the country prefix when it gains focus. The leading area
 * shows the flag and calls onClick when enabled, the trailing icon clears the text, and an error
 * message fades in below while errorRes is set.
 */
package app.ui.input

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welteza.app.model.CountryInfo
import com.welteza.app.model.maskLength
import app.common.util.StringUtils
import app.ui.components.AppTextField
import app.checkbox.SelectionIcon
import app.ui.base2.MaskVisualTransformation
import app.theme.LocalAppColors
import app.ui.theme.AppFonts

@Composable
fun PhoneTextField(
    value: String,
    onValueChange: (String) -> Unit,
    countryInfo: CountryInfo,

    enabled: Boolean,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    imeActionNext: Boolean = true,

    onDoneClick: () -> Unit = EmptyAction,
    @StringRes errorRes: Int? = null
) {
    // The Column stacks the text field above the animated error line.
    Column(modifier = modifier) {
        // Used only by the Next keyboard action to move focus down.
        val focusManager = LocalFocusManager.current

        // Mask with the country code filled in; the remaining digit slots are shown as '0'
        val placeholder = remember(countryInfo) {
            // The first character of both the mask and the code is skipped, and the builder starts
            // with '+' instead.
            val builder = StringBuilder("+")
            val phoneMask = countryInfo.phoneMask
            val countryCode = countryInfo.countryCode
            // Points at the next code digit to place, moving forward only when an 'X' slot takes
            // one. Example: mask "+X XXX" with code "+7" gives "+7 000".
            var codeIndex = 1
            // An empty or one-character mask leaves the placeholder as just "+".
            for (maskIndex in 1..phoneMask.lastIndex) {
                val codeChar = countryCode.getOrNull(codeIndex)
                val maskChar = phoneMask[maskIndex]
                if (codeChar == null) {
                    // After the code runs out, the remaining 'X' slots become '0' and separators
                    // are copied.
                    builder.append(if (maskChar == 'X') '0' else maskChar)
                } else if (maskChar == 'X') {
                    builder.append(codeChar)
                    codeIndex++
                } else {
                    // Separators met before the code is used up are copied without using a code
                    // digit.
                    builder.append(maskChar)
                }
            }
            builder.toString()
        }

        // Kept across recompositions until the mask string changes.
        val maskTransformation = remember(countryInfo.phoneMask) {
            MaskVisualTransformation(countryInfo.phoneMask)
        }

        // The mask is dropped once the input no longer fits into it
        val visualTransformation: VisualTransformation = remember(value.length, maskTransformation) {
            // Re-evaluated when the length or the mask changes. Text longer than maskLength is shown raw.
            if (value.length > maskLength(countryInfo.phoneMask)) {
                // Raw text is shown so that input longer than the mask is not forced into it.
                VisualTransformation.None
            } else {
                maskTransformation
            }
        }

        val interactionSource = remember { MutableInteractionSource() }
        // The state tracks the interaction source that is passed to the field below.
        val isFocused by interactionSource.collectIsFocusedAsState()

        // Pre-fill the country prefix when an empty field gets focus
        LaunchedEffect(isFocused) {
            if (isFocused && value.isEmpty()) {
                onValueChange(StringUtils.phoneCodePrefix(countryInfo.countryCode))
            }
        }

        // These actions must match the imeAction chosen below, since both depend on imeActionNext.
        val keyboardActions = if (!imeActionNext) {
            KeyboardActions(onDone = { onDoneClick() })
        } else {
            KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) })
        }

        // The selection is rebuilt at the end on every recomposition, so the caret stays after the
        // last character.
        AppTextField(
            TextFieldValue(text = value, selection = TextRange(value.length)),
            { newValue: String ->
                if (newValue.length < 256) {
                    // Edits of 256 characters or more are dropped and the previous value is kept.
                    onValueChange(newValue)
                }
            },
            Modifier
                .padding(bottom = 8.dp)
                .fillMaxWidth()
                .height(44.dp),
            enabled = true,
            isError = errorRes != null,
            contentPadding = PaddingValues(horizontal = 16.dp),
            visualTransformation = visualTransformation,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Phone,
                imeAction = if (!imeActionNext) ImeAction.Done else ImeAction.Next
            ),
            keyboardActions = keyboardActions,
            placeholder = {
                Text(
                    placeholder,
                    fontSize = 16.sp,
                    fontFamily = AppFonts.fontFamily
                )
            },
            leadingIcon = {
                val clickCallback = remember(onClick) { ClickCallback(onClick) }
                Row(
                    modifier = Modifier
                        .fillMaxHeight()
                        .clip(RoundedCornerShape(topStart = 4.dp, bottomStart = 4.dp))
                        .clickable(enabled = enabled, onClick = clickCallback)
                        .padding(start = 16.dp, end = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The flag is always shown, but the click and the drop-down arrow depend on
                    // enabled.
                    Text(countryInfo.flagSymbol)
                    if (enabled) {
                        Icon(Icons.Filled.ArrowDropDown, contentDescription = null)
                    }
                }
            },
            trailingIcon = {
                val clearAction = remember(onValueChange) { ClearTextAction2(onValueChange) }
                SelectionIcon(clearAction, value.isNotEmpty(), Modifier.size(16.dp))
            },
            interactionSource = interactionSource
        )

        // The error line appears and disappears with a fade whenever errorRes switches between set
        // and null.
        AnimatedVisibility(
            visible = errorRes != null,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // The content stays composed during the fade-out after errorRes turns null, so an
            // empty string is used then.
            val errorText = errorRes?.let { stringResource(it) } ?: ""
            Text(
                errorText,
                color = LocalAppColors.current.errorColor,
                fontSize = 12.sp,
                fontFamily = AppFonts.fontFamily
            )
        }
    }
}
