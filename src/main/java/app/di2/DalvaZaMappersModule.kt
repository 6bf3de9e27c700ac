package app.di2

import app.dalvaza.DefaultDalvaZaLeaderMapper
import app.dalvaza.DefaultDalvaZaMapper
import org.koin.core.module.Module

/**
 * These mappers take no constructor arguments, so each single is built once, on first request.
 */
object DalvaZaMappersModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        with(module) {
            single<DefaultDalvaZaMapper> { DefaultDalvaZaMapper(errorMessageHandler = get()) }
            single<DefaultDalvaZaLeaderMapper> { DefaultDalvaZaLeaderMapper() }
        }
    }
}
