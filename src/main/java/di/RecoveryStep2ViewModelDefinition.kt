/*
 * Creates RecoveryStep2ViewModel from a String and a List passed by the caller, the scope's
 * Android Application, and three dependencies. Each dependency is looked up by its implementation
 * class and cast to its interface.
 */
package di

import captcha.RecoveryStep2ViewModel
import app.domain.auth.CaptchaRepository
import app.error2.NetworkErrorMapper2
import app.error.ErrorMessageMapper
import app.repository.impl.CaptchaRepositoryImpl
import com.welteza.app.repository.RecoveryRepository
import com.welteza.app.repository.impl.RecoveryRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidApplication

object RecoveryStep2ViewModelDefinition : (Scope, ParametersHolder) -> RecoveryStep2ViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): RecoveryStep2ViewModel {
        // Index 0 must hold a String and index 1 a List, the same layout that
        // RecoveryStep1ViewModelDefinition reads.
        val value = params.elementAt(0, String::class) as String
        // The element type is erased, so this cast verifies only that the value is a List.
        val list = params.elementAt(1, List::class) as List<Nothing>
        // CaptchaRepositoryImpl is cast to CaptchaRepository; it must implement it.
        return RecoveryStep2ViewModel(
            value,
            scope.androidApplication(),
            list,
            scope.get<Any>(CaptchaRepositoryImpl::class, null, null) as CaptchaRepository,
            scope.get<Any>(RecoveryRepositoryImpl::class, null, null) as RecoveryRepository,
            scope.get<Any>(NetworkErrorMapper2::class, null, null) as ErrorMessageMapper
        )
    }
}
