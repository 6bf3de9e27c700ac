package com.welteza.app.koin

import com.welteza.app.ui.velriTixFlow.ConfigureSportsViewModel
import org.koin.androidx.viewmodel.dsl.setIsViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.Options
import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier

internal object ConfigureSportsViewModelModule: (Module) -> Unit {

    override fun invoke(module: Module) {
        val factoryBlock = ConfigureSportsViewModelDefinition
        val qualifier: Qualifier? = null
        val beanDefinition = BeanDefinition<ConfigureSportsViewModel>(
            qualifier,
            qualifier,
            ConfigureSportsViewModel::class
        )
        beanDefinition.definition = factoryBlock
        beanDefinition.kind = Kind.Factory
        // With override = false, a second definition for this type makes Koin fail at load instead
        // of replacing it; Factory builds a new ViewModel per lookup.
        module.declareDefinition(beanDefinition, Options(override = false))
        beanDefinition.setIsViewModel()
    }
}
