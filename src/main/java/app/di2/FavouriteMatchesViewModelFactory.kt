package app.di2

import app.jalvedor.FavouriteMatchesViewModel
import app.repository.impl.FavouriteMatchesRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import com.welteza.app.model.Screen
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FavouriteMatchesViewModelFactory : Function2<Scope, ParametersHolder, FavouriteMatchesViewModel> {
    /**
     * The caller must pass a Screen as the first parameter; a missing or wrongly typed first
     * parameter fails resolution.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = FavouriteMatchesViewModel(
        screen = parametersHolder.component1<Screen>(),
        userRepository = scope.get<UserRepositoryImpl>(),
        favouriteMatchesRepository = scope.get<FavouriteMatchesRepositoryImpl>(),
    )
}
