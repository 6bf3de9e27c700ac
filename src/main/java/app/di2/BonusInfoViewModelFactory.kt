/*
 * Koin definition that builds a bonus info view model from one caller-supplied bonus id, with its
 * repository, language, error and settings dependencies resolved from the scope.
 */
package app.di2

import com.welteza.app.ui.bonusInfoFlow.BonusInfoViewModel
import app.error2.NetworkErrorMapper2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.impl.BonusInfoRepositoryImpl
import app.config.AppSettingsStore
import app.storage.LanguageSettingsStorage

object BonusInfoViewModelFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Destructuring reads the first parameter as an Int, so resolving without parameters makes
        // Koin throw before the view model is built.
        val (bonusId: Int) = params
        return BonusInfoViewModel(
            bonusId = bonusId,
            repository = scope.get<BonusInfoRepositoryImpl>(),
            languageSettings = scope.get<LanguageSettingsStorage>(),
            errorMessageHandler = scope.get<NetworkErrorMapper2>(),
            remoteSettingsGetter = scope.get<AppSettingsStore>(),
        )
    }
}
