/*
 * Builds an IdentificationFormViewModel for Koin from a caller-supplied list of inputs, the
 * Android application and four scope-resolved collaborators.
 */
package app.di2

import app.ui.input2.ValidatedInput
import app.error2.NetworkErrorMapper
import app.repository.impl.IdentificationRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.storage.IdentityPhotoStorage
import org.koin.core.scope.Scope
import pelbeNex.IdentificationFormViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder

object ListViewModelFactory : Function2<Scope, ParametersHolder, IdentificationFormViewModel> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): IdentificationFormViewModel {
        // Parameter 0 must be a List. The later cast to List<ValidatedInput> is unchecked because
        // of type erasure, so element types are not verified here.
        val (list: List<*>) = parametersHolder
        return IdentificationFormViewModel(scope.androidApplication(), list as List<ValidatedInput>, scope.get<UserRepositoryImpl>(), scope.get<IdentificationRepositoryImpl>(), scope.get<IdentityPhotoStorage>(), scope.get<NetworkErrorMapper>())
    }
}
