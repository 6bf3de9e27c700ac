/*
 * Builds the sign-in screen under a top bar and sends every edit and click to
 * CredentialsSignInFlowComponent. CredentialsSignInFlowUi collects the component's state flow once
 * and passes both the snapshot and the State object down. Inside AnimatedContent the field for the
 * current sign-in type is chosen, so switching between phone and login cross-fades the two fields.
 * The password field, the method toggle, the sign-in button and the secondary buttons follow in
 * one Column spaced by 8 dp.
 */
package app.credentials.signin

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import app.ui.input.PhoneTextField
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.TopBarScaffold
import app.ui.input.PasswordField
import com.welteza.app.kz.R
import topbar.TopBarRenderer

/**
 * signInType comes from AnimatedContent and can be the outgoing type during a cross-fade, while
 * signInState always holds the newest state, so the old field keeps showing current values until
 * it fades out.
 */
@Composable
internal fun CredentialsSignInContent_Row_SignInTypeContent(
    signInType: CredentialsSignInState.SignInType,
    viewModel: CredentialsSignInFlowComponent,
    focusManager: FocusManager,
    signInState: State<CredentialsSignInState>
) {
    when (signInType) {
        is CredentialsSignInState.SignInType.PhoneType -> {
            // readState and signInState.value yield the same snapshot here; either read subscribes
            // this scope to state changes.
            val state = CredentialsSignInContent.readState(signInState = signInState)
            val currentState = signInState.value
            // Phone edits go to updatePhone, a tap clears focus and toggles the phone sheet, and
            // enabled follows canToggleCountrySheet.
            PhoneTextField(
                value = state.phone,
                onValueChange = UpdatePhoneReference(viewModel),
                countryInfo = currentState.countryInfo,
                enabled = currentState.canToggleCountrySheet,
                modifier = Modifier.fillMaxWidth(),
                onClick = DismissDialogAction(focusManager, viewModel),
                errorRes = currentState.phoneError
            )
        }

        is CredentialsSignInState.SignInType.LoginType -> {
            // Login edits go to updateLogin; a non-null loginError marks the field as failed and
            // shows its text below it.
            TextFieldContent(
                text = CredentialsSignInContent.readState(signInState = signInState).login,
                onValueChange = UpdateLoginReference(viewModel),
                errorResId = signInState.value.loginError
            )
        }
    }
}

/**
 * Sign-in by login or phone plus password. Every action goes to the component; the screen only
 * draws its state.
 */
@Composable
fun CredentialsSignInFlowUi(component: CredentialsSignInFlowComponent, modifier: Modifier = Modifier) {
    // Every new state emitted by the component recomposes the screen; the State itself, not only
    // its value, is handed to the type content.
    val signInState = component.state.collectAsState()
    val state = signInState.value
    // This focus manager is passed to the phone field's tap action; the login field reads its own
    // from LocalFocusManager.
    val focusManager = LocalFocusManager.current

    TopBarScaffold(
        modifier = modifier,
        topBar = { TopBarRenderer.renderTopBar(component.topBarComponent()) },
    ) { paddingValues ->
        Column(
            modifier = Modifier.padding(paddingValues).padding(16.dp).fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Animates only when signInType changes; edits to other state fields recompose the
            // content without a transition.
            AnimatedContent(
                targetState = state.signInType,
                transitionSpec = ContentTransformLambda,
                label = "sign in type",
            ) { signInType ->
                Row { CredentialsSignInContent_Row_SignInTypeContent(signInType, component, focusManager, signInState) }
            }
            // onDone calls onSignIn, the same call as the main button, and passwordError is passed
            // in as the field's label.
            PasswordField(
                value = state.password,
                onValueChange = UpdatePasswordReference(component),
                onPasswordVisibilityChange = TogglePasswordVisibilityReference(component),
                label = state.passwordError,
                isPasswordVisible = state.isPasswordVisible,
                imeNext = false,
                onDone = component::onSignIn,
            )
            // The label names the other mode, e.g. "login with phone" while the login field shows.
            TextButton(onClick = component::toggleLoginMethod) { Text(stringResource(state.signInType.titleRes)) }
            // Disabled while state.isLoading is true, so repeated taps don't reach onSignIn; the
            // password field's onDone path does not check this flag.
            Button(onClick = component::onSignIn, enabled = !state.isLoading, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.login))
            }
            // The recovery button is composed only while the state allows it, so the Column has no
            // gap for it otherwise.
            if (state.isPasswordRecoveryAvailable) {
                CredentialsSignInButtons_Column_PasswordRecoveryButton(component)
            }
            // Switches to phone sign-in through onSwitchToPhone, separately from the
            // toggleLoginMethod button above.
            TextButton(onClick = OnMessageSignInReference(component)) { CredentialsSignInButtons.loginWithSmsLabel(this) }
            TextButton(onClick = component::onRegister) { CredentialsSignInButtons.registrationLabel(this) }
        }
    }
}

/**
 * The phone and login branches above read the state through this helper.
 */
object CredentialsSignInContent {
    /** The state as of this composition; reading it subscribes the caller to changes. */
    @Composable
    fun readState(signInState: State<CredentialsSignInState>): CredentialsSignInState = signInState.value
}
