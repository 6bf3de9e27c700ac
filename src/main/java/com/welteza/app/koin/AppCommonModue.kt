/*
 * Gathers every Koin module into one list for startup; add is used for single Module values and
 * addAll for collections of modules.
 */
package com.welteza.app.koin

import org.koin.core.module.Module

fun createAppModule(): ArrayList<Module> {
    val modules = arrayListOf<Module>()
    modules.addAll(viewModelModules)
    modules.addAll(mapperModules)
    modules.add(handlerModules)
    modules.addAll(appSpecificModule)
    modules.addAll(othersModules)
    modules.add(storageModule)
    modules.add(repositoryModule)
    modules.addAll(networkModule)
    modules.add(sportGamesTvModule)
    modules.addAll(mainFlowDependencyModules)
    return modules
}
