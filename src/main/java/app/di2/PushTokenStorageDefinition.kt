package app.di2

import android.content.SharedPreferences
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.storage.PushTokenStorage

/**
 * Prefs resolve from the scope's SharedPreferences definition, which ChannelStorage and
 * FeedbackSentStorageImpl also request.
 */
val PushTokenStorageDefinition: Scope.(ParametersHolder) -> PushTokenStorage = {
    PushTokenStorage(
        prefs = get<SharedPreferences>(),
        application = androidApplication()
    )
}
