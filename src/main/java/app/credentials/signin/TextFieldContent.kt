/*
 * Builds the login text field for the sign-in screen: TextFieldContent forwards to
 * CredentialsSignInRow, which wraps AppTextField with a length filter, a clear icon, Next-key
 * focus movement and an error line under it.
 */
package app.credentials.signin

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import app.ui.components.AppTextField

/**
 * The Int.MAX_VALUE default lets every edit through, since no String is longer than that.
 */
@Composable
internal fun TextFieldContent(
    text: String,
    onValueChange: (String) -> Unit,
    errorResId: Int?,
    maxLength: Int = Int.MAX_VALUE
) {
    CredentialsSignInRow(
        text = text,
        onValueChange = onValueChange,
        errorResId = errorResId,
        maxLength = maxLength
    )
}

/**
 * One-line text field with a clear button and its error text below; edits longer than maxLength
 * are dropped.
 */
@Composable
internal fun CredentialsSignInRow(
    text: String,
    onValueChange: (String) -> Unit,
    errorResId: Int?,
    maxLength: Int,
) {
    val focusManager = LocalFocusManager.current
    Column {
        // Typing passes through the remembered length filter, but the clear icon calls the raw
        // onValueChange, so clearing is never filtered; the field is in the error state whenever
        // errorResId is non-null.
        AppTextField(
            value = text,
            onValueChange = remember(maxLength, onValueChange) { MaxLengthFilterLambda(maxLength, onValueChange) },
            modifier = Modifier.fillMaxWidth(),
            label = CredentialsSignInButtons.emailOrLoginLabel,
            trailingIcon = { SimpleTextField_clearButtonContent(onValueChange, text) },
            isError = errorResId != null,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(onNext = KeyboardActionLambda(focusManager)),
        )
        // Always composed, even with no error, so the field and its error line keep the same
        // structure.
        SimpleTextField_ErrorTextContent(errorResId)
    }
}
