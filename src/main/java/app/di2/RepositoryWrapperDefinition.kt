/*
 * Builds a SentryReport whose commonStorage is the scope's ClientInfoStorage and takes no
 * parameters.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.report.SentryReport
import app.storage.ClientInfoStorage

val RepositoryWrapperDefinition: Scope.(ParametersHolder) -> Any = {
    SentryReport(
        commonStorage = get<ClientInfoStorage>(),
    )
}
