/*
 * Registers one TransactionsRepositoryImpl whose only dependency, the ServiceProvider, is passed
 * in as its API scope.
 */
package app.di2

import app.leaderboard.contract.ServiceProvider
import app.repository.impl.TransactionsRepositoryImpl
import org.koin.core.module.Module

fun Module.singleDependencySingle() {
    single {
        TransactionsRepositoryImpl(
            apiScope = get<ServiceProvider>(),
        )
    }
}
