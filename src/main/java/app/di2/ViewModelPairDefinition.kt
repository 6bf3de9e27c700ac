package app.di2

import talnevo.TalneVoViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.report.AppReportComposite
import app.repository.impl.QuareNixFilterStore

/**
 * Takes no parameters; both arguments resolve from the scope, so both types must be defined.
 */
val ViewModelPairDefinition: Scope.(ParametersHolder) -> Any = {
    TalneVoViewModel(
        appReport = get<AppReportComposite>(),
        quareNixFilterStore = get<QuareNixFilterStore>()
    )
}
