/*
 * Constructs an InnerHeaderTabVideoCannotWatchViewModel from the Android application and the
 * scope's UserRepositoryImpl and NetworkErrorMapper2. Parameters are unused.
 */
package app.di2

import app.error2.NetworkErrorMapper2
import app.match.videoerror.InnerHeaderTabVideoCannotWatchViewModel
import app.repository.impl.UserRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder

object NavViewModelFactory : Function2<Scope, ParametersHolder, InnerHeaderTabVideoCannotWatchViewModel> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): InnerHeaderTabVideoCannotWatchViewModel {
        // androidApplication() only works when Koin was started with an Android context.
        return InnerHeaderTabVideoCannotWatchViewModel(scope.androidApplication(), scope.get<UserRepositoryImpl>(), scope.get<NetworkErrorMapper2>())
    }
}
