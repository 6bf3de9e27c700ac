/*
 * Renders the authorization root. It picks a dark or light theme from the stored UI settings and
 * the system night mode, then keeps it updated from the settings' theme flow. It shows the
 * component's child stack with a fade animation and adds the error dialog.
 */
package app.authorization.root

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.semantics.semantics
import app.errordialog.ErrorDialogUi
import app.ui.insets.consumeBottomNavBarInsets
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.fade
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation
import app.ui.theme.AppTheme
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.UITheme
import kotlinx.coroutines.flow.collectLatest

@Composable
fun RootComponentUi(
    component: RootDependencies,
    modifier: Modifier = Modifier,
) {

    val uiSettings = remember { KoinHelper.uiSettings }

    // Masks uiMode down to the night bits, so this is true only when the system reports night
    // mode.
    val isDarkByDefault = LocalConfiguration.current.uiMode.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    val isDarkTheme = remember {
        val theme = uiSettings.getTheme()
        // The theme is read once per composition lifetime. For example, SYSTEM on a night-mode
        // device gives dark, DARK always gives dark, and any other value gives light.
        mutableStateOf(theme == UITheme.DARK || theme == UITheme.SYSTEM && isDarkByDefault)
    }

    // Следим за изменением темы в настройках
    LaunchedEffect(uiSettings) {
        uiSettings.themeFlow.collectLatest {
            // collectLatest drops an update that is still running when a newer theme arrives;
            // SYSTEM follows the night flag, and otherwise only DARK turns dark on.
            isDarkTheme.value = if (it == UITheme.SYSTEM) isDarkByDefault else it == UITheme.DARK
        }
    }

    AppTheme.ThemedContent(isDarkTheme.value) {
        Children(
            stack = component.store,
            modifier = modifier
                .semantics(properties = RootSemantics)
                .consumeBottomNavBarInsets(),
            animation = stackAnimation(fade()),
            content = { RootFactory.factory(it) },
        )

        // Composed after the stack inside the same themed content, so the dialog uses the same
        // dark or light setting.
        ErrorDialogUi(component.router)
    }
}
