/*
 * Creates LoginViaPasswordViewModel from two caller parameters and from the Application and
 * dependencies in the Koin scope. The parameters are a list at index 0 and a SharedLoginPhone at
 * index 1. Required dependencies come through get, which throws when nothing is registered;
 * EnabledChecker comes through getOrNull instead.
 */
package di

import com.welteza.app.model.SharedLoginPhone
import app.contracts.LoginStorage
import app.actions.EnabledChecker
import app.domain.auth.LoginRepository
import app.error2.HttpStatusErrorMapper
import app.error.ErrorMessageMapper
import app.login.password.LoginViaPasswordViewModel
import app.repository.impl.LoginRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidApplication

object LoginViaPasswordViewModelDefinition : (Scope, ParametersHolder) -> LoginViaPasswordViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): LoginViaPasswordViewModel {
        // The element type is erased, so this cast only checks that index 0 holds a List; the
        // elements themselves are never checked.
        val list = params.elementAt(0, List::class) as List<Nothing>
        // Index 1 must hold the SharedLoginPhone; the view model takes no null phone.
        val phone = params.elementAt(1, SharedLoginPhone::class) as SharedLoginPhone
        // Scope values and parameters are interleaved in the constructor call: the phone goes
        // after EnabledChecker, not next to the list.
        return LoginViaPasswordViewModel(
            scope.androidApplication(),
            list,
            scope.get<Any>(LoginStorage::class, null, null) as LoginStorage,
            scope.get<Any>(LoginRepositoryImpl::class, null, null) as LoginRepository,
            // optional dependency, may be absent from the scope
            scope.getOrNull<Any>(EnabledChecker::class, null, null) as EnabledChecker?,
            phone,
            scope.get<Any>(HttpStatusErrorMapper::class, null, null) as ErrorMessageMapper
        )
    }
}
