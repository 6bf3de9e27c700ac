/*
 * Renders the message sign-in flow and wires its side effects to the controller. One coroutine
 * collects the controller's shared events and answers each captcha request through a platform
 * captcha provider. A disposable subscription passes every change of the child stack to
 * StackChangeObserver, and back presses reset the flow. The child stack is drawn inside a top-bar
 * scaffold, with a sliding transition between screens.
 */
package app.signin

import app.signin.MessageSignInFlowController

import androidx.activity.compose.BackHandler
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
import com.arkivanov.decompose.extensions.compose.stack.animation.slide
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation
import com.welteza.app.BaseApplication
import com.welteza.app.model.MobileServiceType
import kotlinx.coroutines.flow.collectLatest
import topbar.TopBarRenderer

@Composable
fun MessageSignInFlowUi(component: MessageSignInFlowController, modifier: Modifier = Modifier) {
    val context = LocalContext.current

    LaunchedEffect(component) {
        // collectLatest cancels the handling of an event still in progress when a newer one
        // arrives, and keying LaunchedEffect on component restarts the collection if the
        // controller instance changes.
        component.sharedFlow.collectLatest { event ->
            when (event) {
                is MessageSignInFlowEvent.OnCaptchaRequest -> {
                    val sendCodeSource = event.sendCodeSource
                    // The provider follows the device's mobile service type: Google Play services
                    // and Huawei Mobile Services each get their own provider, and any other type
                    // yields null.
                    val captchaProvider = when (BaseApplication.mobileServiceType) {
                        MobileServiceType.GooglePlayServices -> GoogleCaptchaProvider(context)
                        MobileServiceType.HuaweiMobileServices -> HuaweiCaptchaProvider(context)
                        else -> null
                    }

                    // Without a supported mobile service there is no captcha to show
                    if (captchaProvider != null) {
                        captchaProvider.verify(CaptchaCallback(component, sendCodeSource))
                    } else {
                        component.onCaptchaDismissed()
                    }
                }
                else -> {}
            }
        }
    }

    DisposableEffect(component.captchaState) {
        val stack = component.captchaState
        val observer = StackChangeObserver(component)
        // The effect is keyed on captchaState, so a new stack instance cancels this subscription
        // and subscribes again, and leaving composition cancels it for good.
        val cancellation = stack.subscribe(observer)
        onDispose { cancellation.cancel() }
    }

    BackHandler(onBack = component::reset)

    TopBarScaffold(
        modifier = modifier,
        topBar = { TopBarRenderer.renderTopBar(component.topBarComponent()) },
        content = { paddingValues ->
            Children(
                stack = component.captchaState,
                modifier = Modifier.padding(paddingValues).fillMaxSize(),
                animation = stackAnimation(slide()),
                content = contentLambda
            )
        }
    )
}
