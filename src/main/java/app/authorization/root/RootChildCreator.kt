/*
 * Builds the child component for each entry of the root navigation stack from its configuration
 * and ComponentContext. Each ChildConfig branch creates a concrete component inside
 * createComponent and wraps it in the matching ComponentHolder variant. Services come from Koin
 * through get or getOrNull and from KoinHelper. Values carried by the configuration, such as a
 * phone number or a bundle, become constructor arguments, and both sign-in flows route back
 * presses to the root component.
 */
package app.authorization.root

import com.arkivanov.decompose.ComponentContext
import com.welteza.app.model.KoinHelper
import app.credentials.signin.RealCredentialsSignInFlowComponent
import com.welteza.app.ui.authorization.flows.message_sign_in.RealMessageSignInFlowComponent
import newpassword.RealNewPasswordComponent
import app.authorization.sessionsignin.RealSessionSignInComponent
import org.koin.core.component.get
import app.authorization.root.RealRootComponent.ChildConfig
import app.repository.impl.LoginRepositoryImpl
import app.ui.base2.createComponent
import app.error2.HttpStatusErrorMapper

/**
 * Keeps the root component only to hand its back handler to children and to act as parent of the
 * sign-up subtree.
 */
class RootChildCreator(
    private val rootComponent: RealRootComponent,
) :
    (RealRootComponent.ChildConfig, ComponentContext) -> RootDependencies.ComponentHolder {

    override fun invoke(
        configuration: RealRootComponent.ChildConfig,
        context: ComponentContext,
    ): RootDependencies.ComponentHolder {
        // The when is used as an expression, so it must cover every ChildConfig type, and a new
        // config needs a branch here.
        return when (configuration) {
            is ChildConfig.CredentialsSignInChild -> {
                RootDependencies.ComponentHolder.CredentialsSignIn(
                    createComponent {
                        RealCredentialsSignInFlowComponent(
                            context,
                            phone = configuration.phone,
                            loginStorage = KoinHelper.loginStorage,
                            loginRepository = get(),
                            phoneHelper = KoinHelper.authPhoneHelper,
                            // Optional dependency: null when it cannot be resolved
                            authAttemptChecker = getOrNull(),
                            errorMessageHandler = get(),
                            remoteSettingsGetter = KoinHelper.remoteSettingsGetter,
                            onBack = rootComponent::handleBackClick,
                        )
                    },
                )
            }

            is ChildConfig.MessageSignInChild -> {
                RootDependencies.ComponentHolder.MessageSignIn(
                    createComponent {
                        RealMessageSignInFlowComponent(
                            context,
                            phone = configuration.phone,
                            autoSendEnabled = configuration.needPasswordRecovery,
                            pushTokenStorage = get(),
                            authRepository = get(),
                            captchaProvider = getOrNull(),
                            errorMessageHandler = get(),
                            notificationsStorage = get(),
                            onBack = rootComponent::handleBackClick,
                        )
                    },
                )
            }

            is ChildConfig.NewPasswordChild -> {
                // Unlike the other branches, here the holder itself is built inside
                // createComponent, not only the component.
                createComponent {
                    RootDependencies.ComponentHolder.NewPassword(
                        RealNewPasswordComponent(
                            context,
                            loginRepository = get(),
                            newPasswordBundle = configuration.newPasswordBundle,
                            errorMessageHandler = get(),
                            changePasswordRepository = get(),
                        ),
                    )
                }
            }

            is ChildConfig.SessionSignIn -> {
                RootDependencies.ComponentHolder.SessionSignIn(
                    createComponent {
                        RealSessionSignInComponent(
                            context,
                            loginRepository = get<LoginRepositoryImpl>(),
                            authAttemptChecker = getOrNull(),
                            errorMessageHandler = get<HttpStatusErrorMapper>(),
                        )
                    },
                )
            }

            is ChildConfig.SignUpChild -> {
                RootDependencies.ComponentHolder.SignUp(
                    createComponent {
                        // Sign-up builds its own component tree: RootComponentCreator gets the
                        // config, the root as parent and the context, and the result is invoked
                        // with the createComponent receiver.
                        RootComponentCreator(
                            childFactory = configuration,
                            parent = rootComponent,
                            deps = context,
                        )(this)
                    },
                )
            }
        }
    }
}
