/*
 * Supplies the session text field's composable label. topBarContent wraps a call to
 * SessionSignInTopBarContent, which renders the session string in the app font at 16 sp and medium
 * weight.
 */
package app.authorization.sessionsignin

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.theme.AppFonts
import com.welteza.app.kz.R

object SessionSignInLambdas {
  
  val topBarContent: @Composable () -> Unit = {
    SessionSignInTopBarContent()
  }
  
  object SessionSignInTopBarContent {
    @Composable
    operator fun invoke() {
      Text(
        text = stringResource(R.string.session),
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = AppFonts.fontFamily,
      )
    }
  }
}
