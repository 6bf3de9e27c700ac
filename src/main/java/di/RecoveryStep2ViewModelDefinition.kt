package di

import captcha.RecoveryStep2ViewModel
import app.domain.auth.CaptchaRepository
import app.domain.auth.EventLogger
import app.error2.NetworkErrorMapper2
import app.error.ErrorMessageMapper
import app.repository.impl.CaptchaRepositoryImpl
import app.repository.impl.RecoveryRepository

object RecoveryStep2ViewModelDefinition : (ca0.a_2, z90.a_2) -> RecoveryStep2ViewModel {
    override fun invoke(scope: ca0.a_2, params: z90.a_2): RecoveryStep2ViewModel {
        // Takes the same String and List arguments, in the same order, as
        // RecoveryStep1ViewModelDefinition.
        val value = params.a(0, String::class) as String
        val list = params.a(1, List::class) as List<Nothing>
        // RecoveryRepository is cast to EventLogger and CaptchaRepositoryImpl to
        // CaptchaRepository; each must implement its target.
        return RecoveryStep2ViewModel(
            value,
            m90.e_2.a(scope),
            list,
            scope.b(null, CaptchaRepositoryImpl::class, null) as CaptchaRepository,
            scope.b(null, RecoveryRepository::class, null) as EventLogger,
            scope.b(null, NetworkErrorMapper2::class, null) as ErrorMessageMapper
        )
    }
}
