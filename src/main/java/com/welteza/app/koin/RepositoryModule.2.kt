package com.welteza.app.koin

import org.koin.dsl.module

/**
 * Each definition is registered as a singleton keyed by its return type. It is created on its
 * first lookup.
 */
val repositoryModule = module {
    single(definition = TimelineRepositoryDefinition)
    single(definition = IdsRepositoryDefinition)
    single(definition = OrdinarBridgeDefinition)
    single(definition = TokenSenderDefinition)
    single(definition = ResultsRepositoryDefinition)
    single(definition = AllSportsRepositoryDefinition)
    single(definition = TransactionsRepositoryDefinition)
    single(definition = RemoteRepositoryDefinition)
    single(definition = RemoteSettingsRepositoryDefinition)
    single(definition = EmailRepositoryDefinition)
}
