/*
 * Two overloads of a Compose text field, one taking a String and one taking a TextFieldValue. Each
 * draws its text with BasicTextField and hands decoration to OutlinedDecoration, which wraps
 * OutlinedTextFieldDefaults.DecorationBox around the outlined container. Each overload passes one
 * interaction source to both the field and the decoration. That shared source is what lets focus
 * and press state colour the outline and move the label. The cursor takes the error colour while
 * isError is set and the primary colour otherwise.
 */
package app.ui.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Outlined text field whose inner padding the caller sets (contentPadding), so it fits the
 * 44 dp rows of the forms; otherwise it behaves like the material outlined field.
 */
@Composable
fun AppTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = LocalTextStyle.current,
    label: (@Composable () -> Unit)? = null,
    placeholder: (@Composable () -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = true,
    contentPadding: PaddingValues = OutlinedTextFieldDefaults.contentPadding(),
    colors: TextFieldColors = OutlinedTextFieldDefaults.colors(),
) {
    // remember keeps the same source across recompositions, so focus state is not lost on each
    // redraw; this overload gives callers no way to observe it.
    val interactionSource = remember { MutableInteractionSource() }
    // With a plain String value, BasicTextField keeps the caret and selection itself; only the
    // text is passed out through onValueChange.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle,
        cursorBrush = SolidColor(if (isError) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary),
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        interactionSource = interactionSource,
        singleLine = singleLine,
        decorationBox = { innerTextField ->
            OutlinedDecoration(
                value, innerTextField, enabled, singleLine, visualTransformation, interactionSource,
                isError, label, placeholder, leadingIcon, trailingIcon, colors, contentPadding,
            )
        },
    )
}

/**
 * The same field driven by a TextFieldValue, so the caller places the caret; edits still arrive
 * as plain text.
 */
@Composable
fun AppTextField(
    value: TextFieldValue,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = LocalTextStyle.current,
    label: (@Composable () -> Unit)? = null,
    placeholder: (@Composable () -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = true,
    contentPadding: PaddingValues = OutlinedTextFieldDefaults.contentPadding(),
    colors: TextFieldColors = OutlinedTextFieldDefaults.colors(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // Only the text of each edit reaches onValueChange. Caret and selection moves made by the user
    // are not reported, so the field shows whatever selection the caller's TextFieldValue holds.
    // For example, after tapping to the middle of "abc", the caret sits where the next value the
    // caller passes puts it.
    BasicTextField(
        value = value,
        onValueChange = { onValueChange(it.text) },
        modifier = modifier,
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle,
        cursorBrush = SolidColor(if (isError) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary),
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        interactionSource = interactionSource,
        singleLine = singleLine,
        decorationBox = { innerTextField ->
            OutlinedDecoration(
                value.text, innerTextField, enabled, singleLine, visualTransformation, interactionSource,
                isError, label, placeholder, leadingIcon, trailingIcon, colors, contentPadding,
            )
        },
    )
}

/**
 * Both overloads call this with thirteen positional arguments. Several of them share a type:
 * enabled, singleLine and isError are Booleans, and label, placeholder, leadingIcon and
 * trailingIcon are slots of the same type. Reordering those parameters would swap the arguments
 * silently instead of failing to compile.
 */
@Composable
private fun OutlinedDecoration(
    text: String,
    innerTextField: @Composable () -> Unit,
    enabled: Boolean,
    singleLine: Boolean,
    visualTransformation: VisualTransformation,
    interactionSource: MutableInteractionSource,
    isError: Boolean,
    label: (@Composable () -> Unit)?,
    placeholder: (@Composable () -> Unit)?,
    leadingIcon: (@Composable () -> Unit)?,
    trailingIcon: (@Composable () -> Unit)?,
    colors: TextFieldColors,
    contentPadding: PaddingValues,
) {
    // The container gets the same enabled, isError, interactionSource and colors as the box. That
    // way the border follows the same focus and error state as the label, and text decides whether
    // the placeholder shows.
    OutlinedTextFieldDefaults.DecorationBox(
        value = text,
        innerTextField = innerTextField,
        enabled = enabled,
        singleLine = singleLine,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        isError = isError,
        label = label,
        placeholder = placeholder,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        colors = colors,
        contentPadding = contentPadding,
        container = {
            OutlinedTextFieldDefaults.Container(
                enabled = enabled,
                isError = isError,
                interactionSource = interactionSource,
                colors = colors,
            )
        },
    )
}
