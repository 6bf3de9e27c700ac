/*
 * Renders the sign-up flow as a top bar scaffold hosting the component's child stack, with a 250
 * ms fade between children. While composed, it collects the component's events to start captcha
 * verification. It also subscribes to stack changes to update the selected tab and back state, and
 * sends system back presses to the component's reset.
 */
package app.signup

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.checkbox.TopBarScaffold
import captcha2.GoogleCaptchaProvider
import captcha2.HuaweiCaptchaProvider
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.fade
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation
import com.welteza.app.BaseApplication
import com.welteza.app.model.MobileServiceType
import kotlinx.coroutines.flow.collectLatest
import topbar.TopBarRenderer

@Composable
fun SignUpFlowUi(
    component: SignUpFlowComponent,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // Keyed on the component, so collection restarts only when a different component instance is
    // passed in.
    LaunchedEffect(component) {
        // collectLatest cancels handling of a previous event when a new one arrives; only
        // OnCaptchaRequest is acted on, and other events are ignored.
        component.sharedFlow.collectLatest { event ->
            if (event is SignUpFlowEvent.OnCaptchaRequest) {
                val sendCodeSource = event.sendCodeSource
                // The provider depends on the app's mobile service type, and any type other than
                // Google or Huawei services gets none.
                val captchaProvider = when (BaseApplication.mobileServiceType) {
                    MobileServiceType.GooglePlayServices -> GoogleCaptchaProvider(context)
                    MobileServiceType.HuaweiMobileServices-> HuaweiCaptchaProvider(context)
                    else -> null
                }
                if (captchaProvider != null) {
                    captchaProvider.verify(CaptchaCallback(component, sendCodeSource))
                } else {
                    // With no provider, verify is never called and no callback will arrive, so the
                    // progress shown for the request is hidden here.
                    component.hideProgress()
                }
            }
        }
    }

    // Observe changes in the child stack
    DisposableEffect(component.childStack) {
        val childStack = component.childStack
        val observer = BackStackObserver(component)
        // Returning the cancellation as the effect result ends the subscription when the effect
        // leaves composition or its childStack key changes.
        SignUpDisposable(childStack.subscribe(observer))
    }

    // While this is composed, every back press calls reset instead of the default back action.
    BackHandler(
        onBack = component::reset,
    )

    TopBarScaffold(
        topBar = { TopBarRenderer.renderTopBar(component.topBarComponent()) },
        modifier = modifier,
    ) { padding ->
        Children(
            stack = component.childStack,
            animation = stackAnimation(fade(tween(250))),
            modifier = Modifier
                .padding(padding)
                .fillMaxSize(),
        ) { child ->
            val render = SignUpFlowRenderers.childRenderer
            render(child)
        }
    }
}
