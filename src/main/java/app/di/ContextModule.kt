/*
 * Makes the application available as a root-scope Context singleton in a DiModule. The definition
 * lambda returns the captured context, and SingletonRegistrar wraps it as a singleton factory.
 * That factory is registered at once only when the module is createdAtStart.
 */
package app.di

import android.content.Context
import com.welteza.app.BaseApplication
import definition.BeanDefinition
import definition.DefinitionKind
import app.di3.DiModule
import registrar.SingletonRegistrar
import registry.ScopeRegistry

/**
 * A Module to provide a specific Context in Koin context
 */
class ContextModule(application: BaseApplication) : (DiModule) -> Unit {
    val context: Context = application

    override fun invoke(module: DiModule) {
        val beanDefinition = BeanDefinition<Context>(
            ScopeRegistry.rootScopeQualifier,
            Context::class,
            { context },
            DefinitionKind.Singleton,
            emptyList()
        )
        val factory = SingletonRegistrar.createSingleton(beanDefinition, module)
        if (module.createdAtStart) {
            module.registerFactory(factory)
        }
    }
}
