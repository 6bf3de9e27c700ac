package app.registration.di

import analytics.AnalyticsTracker
import app.error2.DelegatingErrorMapper
import app.repository.impl.FaPromoCodeRepositoryImpl
import app.repository.impl.RegistrationRepositoryImpl
import app.signup.RegistrationResultHandler
import app.signup2.SignUpFormComponent
import app.storage.RegistrationErrorStorageImpl
import app.ui.base2.KoinComponentHolder
import com.welteza.app.model.RegistrationBundle
import com.welteza.app.model.RegistrationResult
import org.koin.core.component.KoinScopeComponent

/**
 * Being a function type, an instance can be passed wherever a (KoinComponentHolder) ->
 * SignUpFormComponent factory is expected.
 */
class RegistrationComponentFactory(
    private val analytics: AnalyticsTracker,
    private val bundle: RegistrationBundle,
    onResult: RegistrationResultHandler
) : (KoinComponentHolder) -> SignUpFormComponent {

    /**
     * This assignment compiles only because RegistrationResultHandler is a subtype of this
     * function type.
     */
    private val onResult: (RegistrationResult) -> Unit = onResult

    override fun invoke(owner: KoinComponentHolder): SignUpFormComponent {
        // Use the owner's own scope when it has one, otherwise the root scope.
        val scope = when (owner) {
            is KoinScopeComponent -> owner.scope
            else -> owner.getKoin().scopeRegistry.rootScope
        }
        // Each call resolves the four dependencies again and builds a new component, while
        // analytics, bundle and onResult are shared by every call. scope.get throws if a type
        // cannot be resolved.
        return SignUpFormComponent(
            analytics = analytics,
            bundle = bundle,
            errorMessageHandler = scope.get<DelegatingErrorMapper>(),
            registrationStorage = scope.get<RegistrationErrorStorageImpl>(),
            faPromoCodeRepository = scope.get<FaPromoCodeRepositoryImpl>(),
            registrationRepository = scope.get<RegistrationRepositoryImpl>(),
            onResult = onResult
        )
    }
}
