package app.di2

import app.dalvaza.DefaultBestExpressLeaderMapper
import app.dalvaza.DefaultBestExpressMapper
import org.koin.core.module.Module

/**
 * These mappers take no constructor arguments, so each single is built once, on first request.
 */
object BestExpressMappersModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        with(module) {
            single<DefaultBestExpressMapper> { DefaultBestExpressMapper(errorMessageHandler = get()) }
            single<DefaultBestExpressLeaderMapper> { DefaultBestExpressLeaderMapper() }
        }
    }
}
