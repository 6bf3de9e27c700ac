/*
 * Turns navigation events from the root component into changes of its child stack. Each event from
 * rootComponent.events is mapped to a ChildConfig. That config is then either pushed or swapped in
 * for the top entry, depending on the event's isReplaceCurrent flag. Exit and support events are
 * handed to the root component instead and leave the stack untouched.
 */
package app.authorization.root

import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.router.stack.replaceCurrent
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.LoginMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import app.navigation.NavigationEvent.ExitAuthorization
import app.navigation.NavigationEvent.OpenCredentialsSignIn
import app.navigation.NavigationEvent.OpenMessageSignIn
import app.navigation.NavigationEvent.OpenNewPassword
import app.navigation.NavigationEvent.OpenPasswordRecovery
import app.navigation.NavigationEvent.OpenSecretScreen
import app.navigation.NavigationEvent.OpenSignIn
import app.navigation.NavigationEvent.OpenSignUp
import app.navigation.NavigationEvent.OpenSupport
import app.authorization.root.RealRootComponent.ChildConfig

class NavigationEventsCollector(
    private val rootComponent: RealRootComponent,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // collectLatest cancels the handling of an earlier event if it is still suspended when a
        // newer one arrives.
        rootComponent.events.collectLatest { event ->
            val config: ChildConfig = when (event) {
                is OpenSecretScreen -> ChildConfig.SessionSignIn
                is OpenCredentialsSignIn -> ChildConfig.CredentialsSignInChild(event.phoneNumber)
                is OpenMessageSignIn -> ChildConfig.MessageSignInChild(
                    phone = event.phone,
                    needPasswordRecovery = event.needPasswordRecovery,
                )

                is OpenNewPassword -> {
                    ChildConfig.NewPasswordChild(event.newPasswordBundle)
                }

                is ExitAuthorization -> {
                    // Exit is delegated to the root component, and the return skips the stack
                    // update below, so this branch needs no config.
                    rootComponent.exitAuthorization(event.withUserLogin, event.withNewPasswordBundle)
                    return@collectLatest
                }

                is OpenSupport -> {
                    rootComponent.openSupport()
                    return@collectLatest
                }

                is OpenPasswordRecovery -> {
                    // Password recovery reuses the message sign-in flow with an empty phone and
                    // needPasswordRecovery = true, which RootChildCreator passes on as
                    // autoSendEnabled.
                    ChildConfig.MessageSignInChild(phone = "", needPasswordRecovery = true)
                }

                is OpenSignUp -> ChildConfig.SignUpChild(event.registrationBundle)

                is OpenSignIn -> {
                    // The sign-in screen depends on the stored login method
                    when (KoinHelper.loginStorage.getLoginMethod()) {
                        // For example, with WITH_PHONE stored, OpenSignIn carrying a phone number
                        // opens the message flow for that number with recovery off.
                        LoginMethod.WITH_PHONE -> ChildConfig.MessageSignInChild(
                            phone = event.phoneNumber,
                            needPasswordRecovery = false,
                        )
                        LoginMethod.WITH_CREDENTIAL -> ChildConfig.CredentialsSignInChild(event.phoneNumber)
                    }
                }
            }

            // When true, the top entry is swapped, so going back skips the screen being left;
            // otherwise the new screen is stacked on top.
            if (event.isReplaceCurrent) {
                rootComponent.stack.replaceCurrent(config)
            } else {
                rootComponent.stack.push(config)
            }
        }
    }
}
