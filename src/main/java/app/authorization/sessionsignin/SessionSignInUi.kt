/*
 * Renders the session sign-in screen for a SuccessDialogFragment. It collects the component's
 * state flow and shows a text field, an animated inline error and a sign-in button. Edits and
 * sign-in requests go back to the component. The keyboard's Done action and the button both clear
 * focus before calling onSessionSignIn, so the keyboard closes as the request starts. Two effects
 * manage focus: one moves focus forward once on entry, and the other clears it whenever the
 * keyboard reports closed.
 */
package app.authorization.sessionsignin

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.material.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.ui.components.AppTextField
import app.checkbox.TopBarScaffold
import app.ui.input.ActionButton
import com.welteza.app.kz.R
import app.ui.keyboard.KeyboardState
import app.ui.keyboard.keyboardAsState
import topbar.TopBarRenderer

@Composable
fun SessionSignInUi(
  component: SuccessDialogFragment,
  modifier: Modifier = Modifier,
) {
  TopBarScaffold(
    topBar = { TopBarRenderer.renderTopBar(component.topBarComponent()) },
    modifier = modifier
  ) { paddingValues ->
    val focusManager = LocalFocusManager.current
    // The State holder is kept alongside the delegated value because the trailing icon receives
    // the holder itself rather than a snapshot.
    val stateHolder = component.state.collectAsState()
    val state by stateHolder
    val keyboardState by keyboardAsState()

    // Keyed on keyboardState, so it reruns on each change; comparing ordinals matches only the
    // Closed value, and any other state leaves focus alone.
    LaunchedEffect(keyboardState) {
      if (keyboardState.ordinal == KeyboardState.Closed.ordinal) {
        focusManager.clearFocus()
      }
    }

    // Keyed on Unit, so it runs once when this content enters composition, not on later
    // recompositions.
    LaunchedEffect(Unit) {
      focusManager.moveFocus(FocusDirection.Next)
    }

    Column(
      modifier = Modifier
        .padding(paddingValues)
        .fillMaxSize()
        .padding(16.dp),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      AppTextField(
        value = state.sessionText,
        onValueChange = component::onSessionUpdate,
        modifier = Modifier
          .padding(bottom = 8.dp)
          .fillMaxWidth()
          .height(44.dp)
          .testTag("session_text_field"),
        contentPadding = PaddingValues(horizontal = 16.dp),
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = {
          focusManager.clearFocus()
          component.onSessionSignIn()
        }),
        trailingIcon = { Column { with(BetTextVisibilityLambda(stateHolder, component)) { invoke() } } },
        label = SessionSignInLambdas.topBarContent
      )

      AnimatedVisibility(
        visible = state.sessionError != null,
        enter = expandVertically() + fadeIn(),
        exit = shrinkVertically() + fadeOut()
      ) {
        // During the exit animation sessionError is already null, so the text is removed and only
        // the shrink and fade play.
        state.sessionError?.let { errorResId ->
          Text(text = stringResource(errorResId))
        }
      }

      // The loading flag comes from the component state, which also makes repeated sign-in calls
      // return early while a request runs.
      ActionButton(
        onClick = {
          focusManager.clearFocus()
          component.onSessionSignIn()
        },
        text = stringResource(R.string.enter),
        modifier = Modifier
          .padding(top = 8.dp)
          .fillMaxWidth()
          .testTag("session_sign_in_button"),
        isLoading = state.isLoading
      )
    }
  }
}
