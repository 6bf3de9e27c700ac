/*
 * Renders the sign-up verification screen: a title, a code entry area picked by the state's code
 * input type, a continue button, and a resend area that switches between a countdown and a resend
 * button. VerificationSignUpUi collects the component's state and also reads component.phoneNumber
 * and component.digits. It sends typing, pasting, submitting and resending back to the component's
 * methods. SimpleCodeInput is the free-length numeric field used for the SIMPLE type. Focus is
 * cleared when the keyboard closes, when the component emits CodeEntered, and before a code is
 * applied from the button or the Done key.
 */
package app.signup.verification

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import app.checkbox.RenderHtml
import app.ui.components.AppTextField
import app.theme.LocalAppColors
import app.ui.input.ActionButton
import app.ui.input.AnimatedText
import app.ui.input.SpecialCodeInput
import app.ui.keyboard.KeyboardState
import app.ui.keyboard.keyboardAsState
import app.ui.theme.AppColors
import app.ui.theme.AppFonts
import com.welteza.app.kz.R
import com.welteza.app.remote.model.CodeInputTypeRemote
import kotlinx.coroutines.flow.collectLatest

/**
 * Numeric text field whose text always comes from value, shown with an optional error message read
 * from a string resource id; pressing Done clears focus first and then calls onDone.
 */
@Composable
internal fun SimpleCodeInput(
    value: String,
    onValueChange: (value: String) -> Unit,
    onDone: () -> Unit,
    modifier: Modifier = Modifier,
    @StringRes errorRes: Int? = null,
    maxLength: Int = 10,
) {
    Column(modifier = modifier) {
        val focusManager = LocalFocusManager.current

        // Edits are filtered before they reach the caller. With the default maxLength of 10, an
        // edit that would make the text 11 characters long is dropped without calling
        // onValueChange, so the field keeps showing the previous value.
        AppTextField(
            value = value,
            onValueChange = {
                if (it.length <= maxLength) {
                    onValueChange(it)
                }
            },
            modifier = Modifier
                .padding(bottom = 8.dp)
                .fillMaxWidth(),
            isError = errorRes != null,
            contentPadding = PaddingValues(horizontal = 16.dp),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done,
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    focusManager.clearFocus(force = false)
                    onDone()
                }
            ),
            placeholder = {},
        )
        // The message fades in and out with errorRes being non-null.
        AnimatedVisibility(
            visible = errorRes != null,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // While fading out, errorRes may already be null, so orEmpty gives the Text an empty
            // string instead of a missing resource.
            Text(
                text = errorRes?.let { stringResource(id = it) }.orEmpty(),
                color = LocalAppColors.current.accentRed,
                fontSize = 12.sp,
                fontFamily = AppFonts.fontFamily,
            )
        }
    }
}

@Composable
fun VerificationSignUpUi(
    component: VerificationSignUpComponent,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .padding(start = 16.dp, end = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Every new state emitted by the component recomposes this whole column, including the
        // title, the input, the loading flags and the resend countdown.
        val state by component.state.collectAsState()
        val focusManager = LocalFocusManager.current
        val keyboardState by keyboardAsState()

        // Drop focus once the keyboard has been closed
        LaunchedEffect(keyboardState) {
            if (keyboardState == KeyboardState.Closed) {
                focusManager.clearFocus(force = false)
            }
        }
        // Keyed on component, so the collection starts once per component instance and is not
        // restarted on ordinary recompositions. A CodeEntered event clears focus so the keyboard
        // goes away once the code is complete.
        LaunchedEffect(component) {
            component.sharedFlow.collectLatest { event ->
                when (event) {
                    is VerificationSignUpEvent.CodeEntered -> {
                        focusManager.clearFocus(force = false)
                    }
                }
            }
        }

        RenderHtml(
            text = when (state.codeInputTypeRemote) {
                CodeInputTypeRemote.SIMPLE -> {
                    stringResource(
                        R.string.check_code_title_phone_any_length,
                        component.phoneNumber,
                    )
                }
                CodeInputTypeRemote.SPECIAL -> {
                    stringResource(
                        R.string.check_code_title_phone_fixed_length,
                        component.digits.size,
                        component.phoneNumber,
                    )
                }
            },
            style = TextStyle(
                color = LocalAppColors.current.color3,
                fontSize = 16.sp,
                fontFamily = AppFonts.fontFamily,
                textAlign = TextAlign.Start,
                lineHeight = 19.2.sp
            ),
        )

        // The same input type chooses the entry widget, so the title and the input always match.
        when (state.codeInputTypeRemote) {
            CodeInputTypeRemote.SIMPLE -> {
                // Each edit goes to setCode and the Done key goes to applyCode. state.codeError is
                // used as a string resource id, and any non-null value shows the error.
                SimpleCodeInput(
                    value = state.simpleCode,
                    onValueChange = component::setCode,
                    onDone = component::applyCode,
                    modifier = Modifier
                        .padding(top = 32.dp, bottom = 24.dp)
                        .fillMaxWidth(),
                    errorRes = state.codeError,
                )
            }
            CodeInputTypeRemote.SPECIAL -> {
                // The digits are read straight from the component. A pasted code goes to
                // fillDigits and a single changed character goes to setDigit. state.codeError is
                // passed here as focusedIndex.
                SpecialCodeInput(
                    code = component.digits,
                    onPasteCode = component::fillDigits,
                    onCharChange = component::setDigit,
                    modifier = Modifier
                        .padding(vertical = 32.dp)
                        .fillMaxWidth(),
                    focusedIndex = state.codeError,
                )
            }
        }

        // Focus is cleared before applyCode, the same order the Done key uses. The button shows
        // its loading state while state.isLoading is true.
        ActionButton(
            onClick = {
                focusManager.clearFocus(force = false)
                component.applyCode()
            },
            text = stringResource(id = R.string.continue_2),
            modifier = Modifier.fillMaxWidth(),
            isLoading = state.isLoading,
            containerColor = AppColors.primary,
            contentColor = AppColors.textColor,
        )

        // Crossfades between the resend button and the countdown text whenever
        // isMessageResendAvailable flips.
        AnimatedContent(
            targetState = state.isMessageResendAvailable,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(vertical = 16.dp),
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "Message text",
        ) { isResendAvailable ->
            if (isResendAvailable) {
                // Asks the component to send the code again, showing a spinner while
                // state.isResendLoading is true.
                ActionButton(
                    onClick = { component.repeatCode() },
                    text = stringResource(id = R.string.send_code_again),
                    modifier = Modifier.fillMaxWidth(),
                    isLoading = state.isResendLoading,
                    containerColor = Color.Transparent,
                    contentColor = AppColors.secondary,
                )
            } else {
                // Shows state.resendTimeout formatted into the countdown string; it updates each
                // time the component emits a new timeout value.
                AnimatedText(
                    text = stringResource(id = R.string.send_code_again_2, state.resendTimeout),
                    modifier = Modifier.padding(vertical = 12.dp),
                    style = TextStyle(
                        color = LocalAppColors.current.color3,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFonts.fontFamily,
                    ),
                )
            }
        }
    }
}
