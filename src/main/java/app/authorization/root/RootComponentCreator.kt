/*
 * Builds the sign-up flow component when invoked with a Koin holder. It takes storages, the auth
 * repository, an error mapper and an optional captcha checker from Koin. It passes them on with
 * the child config's registration bundle, the given context and the parent's back handler.
 */
package app.authorization.root

import app.actions.EnabledChecker
import com.arkivanov.decompose.ComponentContext
import app.error2.HttpStatusErrorMapper
import app.ui.base2.KoinComponentHolder
import app.repository.impl.AuthRepositoryImpl
import app.signup.RealSignUpFlowComponent
import app.storage.NotificationStatusStorage
import app.storage.PushTokenStorage
import org.koin.core.component.get

class RootComponentCreator (
    private val childFactory: RealRootComponent.ChildConfig.SignUpChild,
    private val parent: RealRootComponent,
    private val deps: ComponentContext,
) : (KoinComponentHolder) -> RealSignUpFlowComponent {

    override fun invoke(p1: KoinComponentHolder): RealSignUpFlowComponent {
        val registrationBundle = childFactory.registrationBundle
        val pushTokenStorage = p1.get<PushTokenStorage>()
        // Koin resolves this dependency by the concrete implementation type.
        val authRepository = p1.get<AuthRepositoryImpl>()
        // Необязательная зависимость: null, если её нет в Koin
        val captchaPolicy = p1.getOrNull<EnabledChecker>()
        val notificationStatusStorage = p1.get<NotificationStatusStorage>()
        val httpStatusErrorMapper = p1.get<HttpStatusErrorMapper>()
        // The arguments are positional, so their order must match the constructor; back presses
        // inside the flow go to the parent through the handleBackClick reference.
        return RealSignUpFlowComponent(
            deps,
            authRepository,
            pushTokenStorage,
            captchaPolicy,
            registrationBundle,
            notificationStatusStorage,
            httpStatusErrorMapper,
            parent::handleBackClick,
        )
    }
}
