package app.ui.input

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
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
import app.theme.LocalAppColors
import app.ui.theme.AppFonts
import com.welteza.app.kz.R

/**
 * Email input with a clear button and an error message below it. Input longer than maxLength never
 * reaches onValueChange. When enabled the keyboard offers Next and moves focus down; otherwise it
 * offers Done and drops focus.
 */
@Composable
fun EmailField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    errorRes: Int? = null,
    placeholder: String = stringResource(R.string.email),
    isEnabled: Boolean = true,
    singleLine: Boolean = true,
    maxLength: Int = 50
) {
    Column(modifier = modifier) {
        val focusManager = LocalFocusManager.current
        OutlinedTextField(
            value = value,
            // Drops input longer than the limit
            onValueChange = { newValue -> if (newValue.length <= maxLength) onValueChange(newValue) },
            modifier = Modifier
                .padding(bottom = 8.dp)
                .fillMaxWidth()
                .heightIn(min = 44.dp),
            enabled = isEnabled,
            isError = errorRes != null,
            singleLine = singleLine,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Email,
                imeAction = if (!isEnabled) ImeAction.Done else ImeAction.Next
            ),
            keyboardActions = if (!isEnabled) {
                KeyboardActions(onDone = { focusManager.clearFocus(false) })
            } else {
                KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) })
            },
            placeholder = { Text(placeholder) },
            trailingIcon = {
                // Clears the field; shown only while there is text.
                if (value.isNotEmpty()) {
                    IconButton(onClick = { onValueChange("") }) {
                        Icon(Icons.Default.Clear, contentDescription = null, modifier = Modifier.size(16.dp))
                    }
                }
            }
        )
        // Error message below the field
        AnimatedVisibility(visible = errorRes != null, enter = fadeIn(), exit = fadeOut()) {
            // A null resource becomes an empty string while the message fades out.
            Text(
                text = errorRes?.let { stringResource(it) } ?: "",
                color = LocalAppColors.current.errorColor,
                fontSize = 12.sp,
                fontFamily = AppFonts.fontFamily
            )
        }
    }
}
