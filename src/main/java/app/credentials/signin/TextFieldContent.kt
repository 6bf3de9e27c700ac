package app.credentials.signin

import androidx.compose.runtime.Composable

/**
 * Its default maxLength of Int.MAX_VALUE means no limit unless a caller passes one.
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
