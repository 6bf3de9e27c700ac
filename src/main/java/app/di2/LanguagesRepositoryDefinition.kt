/*
 * Builds LanguagesRepositoryImpl from the server language mapper and from ServiceProvider, which
 * appModule resolves to its ApiScopeProvider instance.
 */
package app.di2

import app.leaderboard.contract.ServiceProvider
import app.mapping2.ServerLanguageMapper
import app.repository.impl.LanguagesRepositoryImpl
import org.koin.core.definition.Definition

internal val languagesRepositoryDefinition: Definition<LanguagesRepositoryImpl> = {
    LanguagesRepositoryImpl(
        apiScope = get<ServiceProvider>(),
        languagesMapper = get<ServerLanguageMapper>(),
    )
}
