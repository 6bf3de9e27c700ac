/*
 * Builds a ChestViewModel for one chest, combining an SbaChestBundle passed by the caller with the
 * application, the user repository, the bonus chest store and the user storage from the Koin
 * scope.
 */
package app.di2

import app.alsano.ChestViewModel
import app.impl.SbaBonusChestStore
import app.repository.impl.UserRepositoryImpl
import app.storage.UserStorageImpl
import com.welteza.app.model.SbaChestBundle
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SbaChestViewModelDefinition : Function2<Scope, ParametersHolder, ChestViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ChestViewModel {
        // The bundle must be the first injection parameter; any other type in that position fails
        // the cast during resolution.
        val (sbaBonusChestBundle: SbaChestBundle) = parameters
        return ChestViewModel(
            application = scope.androidApplication(),
            userRepository = scope.get<UserRepositoryImpl>(),
            sbaBridge = scope.get<SbaBonusChestStore>(),
            sbaStorage = scope.get<UserStorageImpl>(),
            chestBundle = sbaBonusChestBundle,
        )
    }
}
