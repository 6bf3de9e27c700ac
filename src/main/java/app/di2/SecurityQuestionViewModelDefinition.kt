package app.di2

import app.security.dialog.SecurityQuestionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SecurityQuestionViewModelDefinition : Function2<Scope, ParametersHolder, SecurityQuestionViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SecurityQuestionViewModel {
        // Callers must pass the account text, a String, as the first parameter. Otherwise
        // resolution fails.
        val (accText: String) = parameters
        return SecurityQuestionViewModel(
            mapper = scope.get(),
            selectedQuestion = accText,
        )
    }
}
