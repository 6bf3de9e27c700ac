/*
 * Builds one Koin module for the rules screen: a singleton RulesRepositoryImpl resolved from five
 * scoped dependencies, and a RulesViewModel created anew on each request.
 */
package app.di2

import app.repository.impl.RulesRepositoryImpl
import app.rules.RulesViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.module.Module

public object SingleModuleHolder {
    /**
     * The module is created once, when SingleModuleHolder is first accessed.
     */
    public val module: Module = org.koin.dsl.module(moduleDeclaration = SingleModuleDefinition)

    public object SingleModuleDefinition : Lambda<Unit>(1), Function1<Module, Unit> {
        override fun invoke(p1: Module): Unit {
            p1.single<RulesRepositoryImpl> { RulesRepositoryImpl(logger = get(), apiScope = get(), languageSettings = get(), languageIdProvider = get(), remoteSettingsGetter = get()) }

            p1.factory<RulesViewModel> { RulesViewModel(repository = get()) }
        }
    }
}
