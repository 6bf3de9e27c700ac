/*
 * Makes the application available from a DiModule as a root-scope singleton under both Application
 * and Context, with one factory serving both. invoke builds a BeanDefinition whose lambda returns
 * the stored context cast to Application. It turns that into a singleton factory through
 * SingletonRegistrar, and registers it at once only for a createdAtStart module. It then adds
 * Context as a secondary type and indexes the same factory under a Context key.
 */
package app.di

import android.app.Application
import android.content.Context
import com.welteza.app.BaseApplication
import definition.BeanBinding
import definition.BeanDefinition
import definition.DefinitionKind
import definition.indexKey
import app.di3.DiModule
import org.koin.core.parameter.ParametersHolder
import registrar.SingletonRegistrar
import registry.ScopeRegistry
import org.koin.core.scope.Scope

class ApplicationModule(application: BaseApplication) : (DiModule) -> Unit {
    val context: Context = application

    override fun invoke(module: DiModule) {
        val definition: Scope.(ParametersHolder) -> Application = { context as Application }
        val beanDefinition = BeanDefinition<Application>(
            ScopeRegistry.rootScopeQualifier,
            Application::class,
            definition,
            DefinitionKind.Singleton,
            emptyList()
        )
        val factory = SingletonRegistrar.createSingleton(beanDefinition, module)
        if (module.createdAtStart) {
            module.registerFactory(factory)
        }
        // Also expose the same singleton under Context
        val bind = BeanBinding(module, factory)
        bind._factory.beanDefinition.secondaryTypes += Context::class
        val beanDefinition2 = bind._factory.beanDefinition
        // The key reuses the definition's own qualifier and scope qualifier, so a Context lookup
        // reaches this factory and so the same singleton instance.
        val key = indexKey(Context::class, beanDefinition2.qualifier, beanDefinition2.scopeQualifier)
        bind.module.factories[key] = bind._factory
    }
}
