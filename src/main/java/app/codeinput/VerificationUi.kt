/*
 * Draws the sign-in code verification screen from a component's state flow. It shows a title built
 * from the phone number, one of two code inputs chosen by the remote input type, a continue
 * button, and a resend area that switches between a resend button and a countdown. The screen only
 * reads state through collectAsState and passes every user action back as a component method
 * reference, so it never changes state itself. Focus is cleared when the keyboard closes, when the
 * component emits CodeEntered, and before each submit. CodeInputField is the free-length text
 * field used for the SIMPLE type.
 */
package app.codeinput

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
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
import app.theme.LocalAppColors
import app.ui.input.ActionButton
import app.ui.input.SpecialCodeInput
import app.ui.input.AnimatedText
import app.checkbox.RenderHtml
import app.ui.components.AppTextField
import app.ui.keyboard.KeyboardState
import app.ui.keyboard.keyboardAsState
import app.theme.AppColors
import app.theme.appFontFamily
import com.welteza.app.kz.R
import com.welteza.app.remote.model.CodeInputTypeRemote
import kotlinx.coroutines.flow.collectLatest

/**
 * Both the value and the error are hoisted, so the field only shows what the caller stored through
 * onCodeChange. Only the length is checked here, and no characters are filtered out.
 */
@Composable
fun CodeInputField(
    code: String,
    onCodeChange: (String) -> Unit,
    onSubmit: () -> Unit,
    modifier: Modifier = Modifier,
    codeError: Int? = null,
    maxCodeLength: Int = 10
) {
    Column(modifier = modifier) {
        val focusManager = LocalFocusManager.current
        AppTextField(
            value = code,
            onValueChange = { newValue ->
                // Ограничиваем ввод максимумом символов
                if (newValue.length <= maxCodeLength) {
                    onCodeChange(newValue)
                }
            },
            modifier = Modifier
                .padding(bottom = 8.dp)
                .fillMaxWidth(),
            isError = codeError != null,
            contentPadding = PaddingValues(horizontal = 16.dp),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onDone = {
                focusManager.clearFocus()
                onSubmit()
            }),
            placeholder = {}
        )

        // The error line is shown only while codeError is non-null, and codeError is used as a
        // string resource id.
        AnimatedVisibility(
            visible = codeError != null,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Text(
                text = codeError?.let { stringResource(it) } ?: "",
                color = LocalAppColors.current.errorColor,
                fontSize = 12.sp,
                fontFamily = appFontFamily
            )
        }
    }
}

@Composable
fun VerificationScreen(
    component: VerificationMessageSignInComponent,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
        // Every new state emission recomposes the whole screen, including the title, the inputs
        // and the resend area.
        val state by component.state.collectAsState()
        val focusManager = LocalFocusManager.current
        val keyboardState by keyboardAsState()

        // Снимаем фокус, когда клавиатура закрыта
        LaunchedEffect(keyboardState) {
            // The effect restarts on each keyboardState change, so focus is cleared on every
            // switch to Closed.
            if (keyboardState == KeyboardState.Closed) {
                focusManager.clearFocus()
            }
        }

        // Перехватываем события из SharedFlow
        LaunchedEffect(component) {
            // collectLatest runs for as long as this component stays the key, and a new component
            // restarts it. Events other than CodeEntered are ignored here.
            component.sharedFlow.collectLatest { event ->
                when (event) {
                    is VerificationMessageSignInEvent.CodeEntered -> {
                        // Clearing focus here hides the keyboard as soon as the component reports
                        // that the code was entered.
                        focusManager.clearFocus()
                    }
                    else -> {}
                }
            }
        }

        // The title is chosen by input type. For SPECIAL, the number of code slots is passed
        // before the phone number, so six slots put 6 into the fixed-length title. The when has no
        // else branch, so a new enum value will not compile until this title and the input below
        // get a branch.
        val titleText = when (state.codeInputTypeRemote) {
            CodeInputTypeRemote.SIMPLE -> {
                stringResource(
                    id = R.string.check_code_title_phone_any_length,
                    component.phoneNumber
                )
            }
            CodeInputTypeRemote.SPECIAL -> {
                stringResource(
                    id = R.string.check_code_title_phone_fixed_length,
                    component.codeDigits.size,
                    component.phoneNumber
                )
            }
        }
        val resendCodeActive = state.isMessageResendAvailable

        // The title string is passed to RenderHtml rather than Text.
        RenderHtml(
            text = titleText,
            style = TextStyle(
                color = LocalAppColors.current.textPrimary,
                fontSize = 16.sp,
                fontFamily = appFontFamily,
                textAlign = TextAlign.Start,
                lineHeight = 19.2.sp
            )
        )

        // SIMPLE edits state.simpleCode as one string, capped at 10 characters. SPECIAL reads
        // codeDigits directly from the component instead of from state, and updates it one
        // position at a time or by paste.
        when (state.codeInputTypeRemote) {
            CodeInputTypeRemote.SIMPLE -> {
                CodeInputField(
                    code = state.simpleCode,
                    onCodeChange = component::setFullCode,
                    onSubmit = component::submitCode,
                    modifier = Modifier
                        .padding(top = 32.dp, bottom = 24.dp)
                        .fillMaxWidth(),
                    codeError = state.codeError,
                    maxCodeLength = 10
                )
            }
            CodeInputTypeRemote.SPECIAL -> {
                SpecialCodeInput(
                    code = component.codeDigits,
                    onPasteCode = component::pasteCode,
                    onCharChange = component::setDigitAt,
                    modifier = Modifier
                        .padding(vertical = 32.dp)
                        .fillMaxWidth(),
                    focusedIndex = state.codeError,
                )
            }
        }

        // This button repeats the Done path of CodeInputField: it clears focus, then calls
        // submitCode. Its spinner follows state.isLoading.
        ActionButton(
            text = stringResource(R.string.continue_2),
            onClick = {
                focusManager.clearFocus()
                component.submitCode()
            },
            modifier = Modifier
                .fillMaxWidth(),
            isLoading = state.isLoading
        )

        // Cross-fades between the resend button and the countdown, keyed only on
        // isMessageResendAvailable. The label names this transition for tooling.
        AnimatedContent(
            targetState = resendCodeActive,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(vertical = 16.dp),
            transitionSpec = {
                fadeIn() togetherWith fadeOut()
            },
            label = "Message text",
        ) { targetState ->
            when (targetState) {
                true -> {
                    // isResendLoading is kept apart from isLoading, so the resend and continue
                    // buttons show progress independently.
                    ActionButton(
                        text = stringResource(R.string.send_code_again),
                        onClick = component::repeatCode,
                        isLoading = state.isResendLoading,
                        modifier = Modifier.fillMaxWidth(),
                        containerColor = Color.Transparent,
                        contentColor = AppColors.accent,
                    )
                }
                false -> {
                    // The countdown string is formatted with state.resendTimeout, so each new
                    // timeout value emitted by the component redraws this text.
                    AnimatedText(
                        text = stringResource(R.string.send_code_again_2, state.resendTimeout),
                        modifier = Modifier.padding(vertical = 12.dp),
                        style = TextStyle(
                            color = LocalAppColors.current.textPrimary,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = appFontFamily,
                            textAlign = TextAlign.Center
                        ),
                    )
                }
            }
        }
    }
}
