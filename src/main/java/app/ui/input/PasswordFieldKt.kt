/*
 * Draws a password input on top of AppTextField, with a trailing row that holds a clear control
 * and a show/hide icon, and an optional red message below it. The caller owns the text and the
 * visibility flag. Edits go out through onValueChange and taps on the icon through
 * onPasswordVisibilityChange, so the display changes only when the caller passes new values back
 * in. The keyboard action either moves focus down or calls onDone, depending on imeNext.
 */
package app.ui.input

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import app.ui.theme.AppFonts
import app.theme.LocalAppColors
import app.ui.components.AppTextField
import app.checkbox.SelectionIcon
import com.welteza.app.kz.R

/**
 * hintRes is the text inside the field and label is the message shown beneath it. Passing any
 * non-null label also puts the field into its error state.
 */
@Composable
fun PasswordField(
    value: String,
    onValueChange: (String) -> Unit,

    onPasswordVisibilityChange: () -> Unit,

    modifier: Modifier = Modifier,

    @StringRes label: Int? = null,

    @StringRes hintRes: Int = R.string.password,

    isPasswordVisible: Boolean = false,

    imeNext: Boolean = true,
    onDone: () -> Unit = NoOpAction,

    maxLength: Int = 50,
) {
    // Read here so that the Next keyboard action can move focus without its own composition
    // lookup.
    val focusManager = LocalFocusManager.current
    val appColors = LocalAppColors.current

    // The error flag comes only from whether a message is present. An empty label string still
    // counts as an error.
    val _isError = label != null
    Column(
        modifier = modifier
    ) {
        // The length check rejects the whole edit rather than cutting it short. With maxLength 50
        // and 48 characters already typed, pasting five more would make 53, so the callback is
        // skipped and the caller's value stays at 48.
        AppTextField(
            value = value,
            // Input longer than maxLength is ignored
            onValueChange = { newText ->
                if (newText.length <= maxLength) onValueChange(newText)
            },
            modifier = Modifier
                .padding(bottom = 8.dp)
                .fillMaxWidth()
                .height(44.dp)
                .testTag("password_text_field"),
            textStyle = TextStyle(
                color = appColors.textPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFonts.fontFamily,
                letterSpacing = if (isPasswordVisible) TextUnit.Unspecified else 4.sp,
            ),
            enabled = true,
            isError = _isError,
            contentPadding = PaddingValues(horizontal = 16.dp),
            visualTransformation = if (isPasswordVisible) VisualTransformation.None else PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Password,
                imeAction = if (imeNext) ImeAction.Next else ImeAction.Done
            ),
            keyboardActions = if (!imeNext) {
                // With Done, the field does not move focus itself. It only forwards the press to
                // onDone, which does nothing by default.
                KeyboardActions(onDone = { onDone() })
            } else {
                // With Next, focus moves to the next focusable element below, and onDone is never
                // called.
                KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) })
            },
            label = {
                Text(
                    text = stringResource(id = hintRes),
                    fontSize = 16.sp,
                    fontFamily = AppFonts.fontFamily
                )
            },
            trailingIcon = {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The clear action is remembered per onValueChange instance, so the same
                    // object is reused across recompositions until the callback changes. It also
                    // receives whether the field currently holds any text.
                    SelectionIcon(remember(onValueChange) { ClearTextAction(onValueChange) }, value.isNotEmpty(), modifier = Modifier.size(16.dp))

                    // The icon only reports taps and never flips visibility itself. Clipping
                    // before clickable keeps the tap feedback inside the circle.
                    Icon(
                        modifier = Modifier
                            .padding(end = 12.dp)
                            .size(24.dp)
                            .clip(CircleShape)
                            .clickable { onPasswordVisibilityChange() },
                        painter = painterResource(
                            id = if (isPasswordVisible) R.drawable.ic_password_visible else R.drawable.ic_password_not_visible,
                        ),
                        contentDescription = null
                    )
                }
            }
        )
        // The message fades in and out as label switches between null and non-null, instead of
        // appearing or disappearing at once.
        AnimatedVisibility(visible = label != null, enter = fadeIn(), exit = fadeOut()) {
            // While fading out after label turns null, this content can still be composed, so null
            // falls back to an empty string rather than looking up a resource.
            val _label = if (label == null) "" else stringResource(id = label)
            Text(
                text = _label,
                fontSize = 12.sp,
                color = appColors.accentRed,
                fontFamily = AppFonts.fontFamily
            )
        }
    }
}
