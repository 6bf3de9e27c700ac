/*
 * Builds the drive rules storage over preferences resolved from the scope by the constructor's
 * parameter type; Koin throws if no such definition exists.
 */
package app.di2

import android.content.SharedPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.storage.DriveRulesStorage

object SingleSharedPrefsFactory : (Scope, ParametersHolder) -> DriveRulesStorage {
    override fun invoke(scope: Scope, params: ParametersHolder): DriveRulesStorage {
        return DriveRulesStorage(
            preferences = scope.get(),
        )
    }
}
