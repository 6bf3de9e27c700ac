package app.registration.di

import app.error2.DelegatingErrorMapper
import app.repository.impl.FAPromoCodeRepositoryImpl
import app.repository.impl.RegistrationRepositoryImpl
import app.signup.RegistrationResultHandler
import app.signup2.RealFormSignUpComponent
import app.storage.RegistrationErrorStorageImpl
import app.ui.base2.KoinComponentHolder
import com.arkivanov.decompose.ComponentContext
import com.welteza.app.model.RegistrationBundle
import com.welteza.app.model.RegistrationResult
import org.koin.core.component.get

/**
 * Being a function type, an instance can be passed wherever a (KoinComponentHolder) ->
 * RealFormSignUpComponent factory is expected.
 */
internal class RegistrationComponentFactory(
    private val componentContext: ComponentContext,
    private val bundle: RegistrationBundle,
    onResult: RegistrationResultHandler
) : (KoinComponentHolder) -> RealFormSignUpComponent {

    /**
     * This assignment compiles only because RegistrationResultHandler is a subtype of this
     * function type.
     */
    private val onResult: (RegistrationResult) -> Unit = onResult

    override fun invoke(owner: KoinComponentHolder): RealFormSignUpComponent {
        // Each call resolves the four dependencies again and builds a new component, while
        // componentContext, bundle and onResult are shared by every call. get throws if a
        // type cannot be resolved.
        return RealFormSignUpComponent(
            componentContext = componentContext,
            registrationBundle = bundle,
            errorMessageHandler = owner.get<DelegatingErrorMapper>(),
            registrationStorage = owner.get<RegistrationErrorStorageImpl>(),
            faPromoCodeRepository = owner.get<FAPromoCodeRepositoryImpl>(),
            registrationRepository = owner.get<RegistrationRepositoryImpl>(),
            openPassword = onResult
        )
    }
}
