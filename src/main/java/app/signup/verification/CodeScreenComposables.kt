/*
 * Holds a shared composable that shows the enter-code prompt at 16 sp in the app font family.
 * Because it is a stored lambda, every caller reuses one instance.
 */
package app.signup.verification

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.ui.theme.AppFonts
import com.welteza.app.kz.R

object CodeScreenComposables {

    val codeScreenLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.enter_code),
            fontSize = 16.sp,
            fontFamily = AppFonts.fontFamily,
        )
    }
}
