/*
 * Collects the app's Koin modules into one list to load at startup.
 */
package app.di2

import org.koin.core.module.Module
import org.koin.core.module.plus
import org.koin.dsl.module

/**
 * Koin's plus flattens the nesting into four modules in the written order.
 */
val modules: List<Module> =
    module(moduleDeclaration = BestExpressMappersModule) +
        (module(moduleDeclaration = BestExpressRepositoryModule) +
            (module(moduleDeclaration = CouponWagerModule) + module(moduleDeclaration = BestExpressViewModelsModule)))
