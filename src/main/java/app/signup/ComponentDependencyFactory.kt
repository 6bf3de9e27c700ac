/*
 * Builds the password step's component from a dependency holder. It resolves navigation, error
 * mapping and the registration service by their concrete types, then hands them with the config's
 * registration result to RealSignUpPasswordComponent. It is called through createComponent when
 * the flow opens a password child.
 */
package app.signup

import app.actions.NavCmdRouter
import app.domain.auth.RegistrationService
import app.error.ErrorMessageMapper
import app.error2.HttpStatusErrorMapper
import app.impl.NavCmdQueue
import app.repository.impl.RegistrationRepositoryImpl
import app.ui.base2.KoinComponentHolder
import authorization.signup.password.PasswordSignUpComponent
import authorization.signup.password.RealSignUpPasswordComponent
import com.arkivanov.decompose.ComponentContext
import org.koin.core.component.get

class ComponentDependencyFactory(
    private val componentContext: ComponentContext,
    private val config: RealSignUpFlowComponent.ChildConfig.PasswordConfig,
) : (KoinComponentHolder) -> PasswordSignUpComponent {
    override fun invoke(koinComponentHolder: KoinComponentHolder): PasswordSignUpComponent {
        // The implementations are looked up by concrete class and used through their interfaces,
        // so each concrete class must be resolvable from the holder.
        val navigation: NavCmdRouter = koinComponentHolder.get<NavCmdQueue>()
        val rr = config.registrationResult
        val errorMapper: ErrorMessageMapper = koinComponentHolder.get<HttpStatusErrorMapper>()
        val registrationRepository: RegistrationService = koinComponentHolder.get<RegistrationRepositoryImpl>()
        val passwordComponent = RealSignUpPasswordComponent(
            componentContext, navigation, rr, errorMapper, registrationRepository
        )
        return passwordComponent
    }
}
