/*
 * Shows the sign-in state's session error as small red text in the app font, inside an
 * AnimatedVisibility scope, looking up the message from its string resource.
 */
package app.authorization.sessionsignin

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.theme.LocalAppColors
import app.ui.theme.AppFonts

internal class BetAmountTextLambda(
    private val state: State<SessionSignInState>,
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
            // The non-null assertion throws if sessionError is null, so this must only be composed
            // while an error is set.
            val sessionError = state.value.sessionError!!
            val BetText = stringResource(sessionError)
            Text(
                text = BetText,
                color = LocalAppColors.current.accentRed,
                fontSize = 12.sp,
                fontFamily = AppFonts.fontFamily,
            )
    }
}
