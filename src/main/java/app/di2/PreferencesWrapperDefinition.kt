/*
 * Wraps the scope's SharedPreferences in a FeedbackSentStorageImpl, and internal keeps the
 * definition inside this module.
 */
package app.di2

import android.content.SharedPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.storage.FeedbackSentStorageImpl

internal val PreferencesWrapperDefinition: Scope.(ParametersHolder) -> FeedbackSentStorageImpl = {
    FeedbackSentStorageImpl(preferences = get())
}
