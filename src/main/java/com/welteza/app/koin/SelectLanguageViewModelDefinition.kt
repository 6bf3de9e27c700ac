/*
 * Koin factory for SelectLanguageViewModel that resolves the languages repository, content mapper,
 * app environment and Application from the scope and reads no injection parameters.
 */
package com.welteza.app.koin

import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.repository.impl.LanguagesRepositoryImpl
import com.welteza.app.ui.selectLanguageFlow.SelectLanguageViewModel
import com.welteza.app.ui.selectLanguageFlow.mapper.SelectLanguageContentMapperImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SelectLanguageViewModelDefinition : Function2<Scope, ParametersHolder, SelectLanguageViewModel> {
    /**
     * The concrete Impl classes are requested, so Koin must hold definitions bound to these exact
     * classes.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SelectLanguageViewModel =
        SelectLanguageViewModel(
            scope.get<LanguagesRepositoryImpl>(),
            scope.get<SelectLanguageContentMapperImpl>(),
            scope.get<OlimpAppEnvironment>(),
            scope.androidApplication()
        )
}
