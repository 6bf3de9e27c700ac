/*
 * Wraps AppTextField as a controlled input that shows the caller's value and reports accepted
 * edits through onValueChange. An edit is dropped when it fails the length or digits rule, so the
 * field shows nothing new until the caller stores the new value. isDigitsOnly picks the keyboard
 * type, the IME action and what that action does to focus. errorResId both marks the field as in
 * error and shows a fading message below it.
 */
package app.ui.input

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.components.AppTextField
import app.theme.LocalAppColors
import app.ui.theme.AppFonts

@Composable
fun TextInputField(
    value: String,
    onValueChange: (String) -> Unit,
    singleLine: Boolean,
    modifier: Modifier = Modifier,
    errorResId: Int? = null,
    isDigitsOnly: Boolean,
    enabled: Boolean = true,
    maxLength: Int = 20
) {
    Column(modifier = modifier) {
        val focusManager = LocalFocusManager.current
        AppTextField(
            value = value,
            // Input longer than maxLength is ignored.
            onValueChange = { newValue ->
                if (newValue.length <= maxLength && (!isDigitsOnly || newValue.all { it.isDigit() })) {
                    onValueChange.invoke(newValue)
                }
            },
            modifier = Modifier
                .padding(bottom = 8.dp)
                .fillMaxWidth()
                .height(44.dp),
            enabled = enabled,
            isError = errorResId != null,
            singleLine = singleLine,
            contentPadding = PaddingValues(horizontal = 16.dp),
            keyboardOptions = KeyboardOptions(
                keyboardType = if (isDigitsOnly) KeyboardType.Number else KeyboardType.Text,
                imeAction = if (!isDigitsOnly) ImeAction.Done else ImeAction.Next
            ),
            keyboardActions = if (!isDigitsOnly) {
                // Text fields end with Done, which clears focus without forcing it.
                KeyboardActions(onDone = { focusManager.clearFocus(false) })
            } else {
                // Digit fields use Next and move focus to the next field below.
                KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) })
            },
            placeholder = {},
            trailingIcon = {
                AnimatedVisibility(visible = singleLine) {
                    // The check icon shows only for single-line fields. A null description marks
                    // it as decorative.
                    Icon(imageVector = Icons.Default.Check, contentDescription = null)
                }
            }
        )
        // This visibility and isError both come from errorResId, so the message and the field's
        // error state change together.
        AnimatedVisibility(
            visible = errorResId != null,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // During the exit fade errorResId may already be null, and the fallback lets the
            // fading text still draw.
            Text(
                text = errorResId?.let { stringResource(it) } ?: "",
                color = LocalAppColors.current.errorColor,
                fontSize = 12.sp,
                fontFamily = AppFonts.fontFamily
            )
        }
    }
}
