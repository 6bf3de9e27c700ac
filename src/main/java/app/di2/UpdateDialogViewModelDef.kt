/*
 * Builds an UpdateDialogViewModel for a Screen that the caller passes, using the report composite,
 * navigation pipeline, update repository and language storage, each fetched from the scope as a
 * concrete class.
 */
package app.di2

import app.jalvedor.UpdateDialogViewModel
import app.impl.NavCmdPipelineImpl
import app.report.AppReportComposite
import app.repository.impl.UpdateRepositoryImpl
import app.storage.LanguageSettingsStorage
import com.welteza.app.model.Screen
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object UpdateDialogViewModelDef : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(`$this$viewModel`: Scope, it: ParametersHolder): Any {
        // The Screen must be parameter 0. elementAt throws if no parameter was passed, and the
        // cast throws if the value is not a Screen.
        val screen = it.elementAt(0, Screen::class) as Screen
        val appReport = `$this$viewModel`.get<Any>(AppReportComposite::class, null, null) as AppReportComposite
        val navCmdPipeline = `$this$viewModel`.get<Any>(NavCmdPipelineImpl::class, null, null) as NavCmdPipelineImpl
        val languageSettingsStorage =
            `$this$viewModel`.get<Any>(LanguageSettingsStorage::class, null, null) as LanguageSettingsStorage
        val updateRepository = `$this$viewModel`.get<Any>(UpdateRepositoryImpl::class, null, null) as UpdateRepositoryImpl
        // updateRepository comes before languageSettingsStorage here, the reverse of the order in
        // which they were fetched.
        return UpdateDialogViewModel(screen, appReport, navCmdPipeline, updateRepository, languageSettingsStorage)
    }
}
