/*
 * Builds LoginViaPasswordViewModel from two caller parameters, a list at index 0 and a
 * SharedLoginPhone at index 1, plus the Android Application and four scope dependencies looked up
 * by implementation class.
 */
package app.di2

import app.actions.EnabledChecker
import app.contracts.LoginStorage
import app.domain.auth.LoginRepository
import app.error.ErrorMessageMapper
import app.error2.NetworkErrorMapper2
import app.login.password.LoginViaPasswordViewModel
import app.repository.impl.LoginRepositoryImpl
import app.storage.LoginStorage as LoginStorageImpl
import org.koin.core.scope.Scope
import com.welteza.app.model.SharedLoginPhone
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder

object LoginPhoneViewModelFactory : (Scope, ParametersHolder) -> LoginViaPasswordViewModel {
    override fun invoke(scope: Scope, defParams: ParametersHolder): LoginViaPasswordViewModel {
        // The list's element type is erased at runtime, so any List passes this read.
        val list = defParams.elementAt<List<Nothing>>(0, List::class)
        val phone = defParams.elementAt<SharedLoginPhone>(1, SharedLoginPhone::class)
        // getOrNull makes EnabledChecker optional: if no definition exists, the view model gets
        // null and the build does not fail.
        return LoginViaPasswordViewModel(
            scope.androidApplication(),
            list,
            scope.get<LoginStorage>(LoginStorageImpl::class, null, null),
            scope.get<LoginRepository>(LoginRepositoryImpl::class, null, null),
            scope.getOrNull<EnabledChecker>(EnabledChecker::class, null, null),
            phone,
            scope.get<ErrorMessageMapper>(NetworkErrorMapper2::class, null, null)
        )
    }
}
