/*
 * Builds BonusRepositoryImpl over the user repository and a bonuses snapshot cache storage, both
 * resolved by concrete class from the Koin scope.
 */
package app.di2

import app.repository.impl.BonusRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.storage.BonusesSnapshotCacheStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SingleMapperDefinition : Function2<Scope, ParametersHolder, BonusRepositoryImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BonusRepositoryImpl {
        // Each call builds a new instance; whether the instance is shared depends on how this
        // definition is registered.
        return BonusRepositoryImpl(
            userRepository = scope.get<UserRepositoryImpl>(),
            storage = scope.get<BonusesSnapshotCacheStorage>(),
        )
    }
}
