/*
 * Draws the forgot-password button: a Button with 4 dp rounded corners, the border color as its
 * fill and 4 by 12 dp padding, whose click calls onForgotPassword on the component.
 */
package app.credentials.signin

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors

@Composable
internal fun CredentialsSignInButtons_Column_PasswordRecoveryButton(
    viewModel: CredentialsSignInFlowComponent
) {
    Button(
        onClick = OnPasswordRecoveryReference(viewModel),
        shape = RoundedCornerShape(4.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = AppColors.borderColor
        ),
        contentPadding = PaddingValues(
            horizontal = 4.dp,
            vertical = 12.dp,
        )
    ) {
        // The label comes from CredentialsSignInButtons and is drawn in this button's RowScope.
        CredentialsSignInButtons.forgotPasswordLabel(this)
    }
}
