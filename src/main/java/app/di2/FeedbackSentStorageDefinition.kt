/*
 * Exposes the scope's FeedbackSentStorageImpl under the FeedbackSentStorage contract by returning
 * the resolved instance rather than building a new one.
 */
package app.di2

import app.contracts.FeedbackSentStorage
import app.storage.FeedbackSentStorageImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FeedbackSentStorageDefinition : (Scope, ParametersHolder) -> FeedbackSentStorage {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FeedbackSentStorage {
        return scope.get<FeedbackSentStorageImpl>()
    }
}
