/*
 * Renders a two-step password form. At first only the new-password field shows, a button press
 * reveals the repeat field, and a second press submits. Text, errors, visibility and loading all
 * come from the component's state. Every edit and toggle goes back to the component, so the UI
 * keeps no copy of the input. The only local state is the saveable isDone flag, which drives the
 * repeat field's animation, the button label and a delayed focus move.
 */
package newpassword

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.checkbox.TopBarScaffold
import app.theme.AppColors.LocalAppColors
import app.ui.input.ActionButton
import app.ui.input.PasswordField
import app.ui.keyboard.keyboardAsState
import app.ui.theme.AppFonts
import com.welteza.app.kz.R
import kotlinx.coroutines.delay
import topbar.TopBarRenderer

@Composable
fun NewPasswordUi(
    component: NewPasswordComponent,
    modifier: Modifier = Modifier,
) {
    // Catches the system back press while this screen is shown, so the component decides where
    // navigation goes.
    BackHandler {
        component.onBackClicked()
    }

    TopBarScaffold(
        topBar = { TopBarRenderer.renderTopBar(component.topBar()) },
        modifier = modifier,
    ) { paddingValues ->
        val state by component.state.collectAsState()
        val focusManager = LocalFocusManager.current
        // Read with by, so each keyboard change recomposes this scope and restarts the effect
        // below.
        val keyboard by keyboardAsState()

        // Keyed on keyboard, so the block reruns on every keyboard change and cancels any run
        // still in progress.
        LaunchedEffect(keyboard) {
            // focus is dropped only for the second keyboard state
            if (keyboard.ordinal == 1) {
                focusManager.clearFocus()
            }
        }

        // rememberSaveable keeps the step across configuration changes, so rotating after Next
        // does not hide the repeat field again. Nothing here sets it back to false.
        var isDone by rememberSaveable { mutableStateOf(false) }

        Column(
            modifier = Modifier
                .padding(paddingValues)
                .padding(16.dp)
                .fillMaxSize(),
        ) {
            Text(
                stringResource(R.string.recovery_new_step_3_title),
                color = LocalAppColors.current.color3,
                fontSize = 16.sp,
                fontFamily = AppFonts.fontFamily,
                lineHeight = (16 * 1.2).sp,
            )
            PasswordField(
                value = state.password,
                onValueChange = component::updatePassword,
                onPasswordVisibilityChange = component::togglePasswordVisibility,
                modifier = Modifier
                    .padding(top = 24.dp)
                    .fillMaxWidth(),
                label = state.passwordError,
                hintRes = R.string.new_password,
                isPasswordVisible = state.isPasswordVisible,
            )
            // The repeat field is only composed while isDone is true, so its text and callbacks do
            // not exist during the first step.
            AnimatedVisibility(
                visible = isDone,
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth(),
                enter = fadeIn(tween(1000, 250)) + expandVertically(tween(500)),
                exit = fadeOut() + shrinkVertically(),
            ) {
                // imeNext is false, so the keyboard shows a done action here. onDone does the same
                // as a second button press: clear focus, then submit.
                PasswordField(
                    value = state.repeatedPassword,
                    onValueChange = component::updateRepeatedPassword,
                    onPasswordVisibilityChange = component::toggleRepeatedPasswordVisibility,
                    label = state.repeatedPasswordError,
                    hintRes = R.string.repeat_password,
                    isPasswordVisible = state.isRepeatedPasswordVisible,
                    imeNext = false,
                    onDone = { focusManager.clearFocus(); component.submit() },
                )
            }
            // One button serves both steps. The first press only reveals the repeat field and
            // checks nothing. Later presses submit.
            ActionButton(
                onClick = {
                    if (!isDone) {
                        isDone = true
                    } else {
                        // Focus is cleared before submit, so neither field keeps focus while the
                        // component handles the request.
                        focusManager.clearFocus()
                        component.submit()
                    }
                },
                text = if (!isDone) stringResource(R.string.next) else stringResource(R.string.done),
                modifier = Modifier
                    .padding(top = 24.dp)
                    .fillMaxWidth(),
                isLoading = state.isLoading,
            )
            // Runs each time isDone changes. Because isDone is saved, this also runs again after
            // recreation if the field is already shown.
            LaunchedEffect(isDone) {
                if (isDone) {
                    // After 1000 ms the 500 ms expansion is done, so moving focus down reaches the
                    // newly shown repeat field.
                    delay(1000)
                    focusManager.moveFocus(FocusDirection.Down)
                }
            }
        }
    }
}
