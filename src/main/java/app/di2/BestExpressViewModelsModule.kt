package app.di2

import app.dalvaza.dialog.BestExpressEventsViewModel
import app.pelbevo.BestExpressViewModel
import org.koin.core.module.Module

/**
 * View models are factories: each request builds a new instance and resolves all of its
 * dependencies again.
 */
object BestExpressViewModelsModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        with(module) {
            // The arguments are named, so their order here is free, but each one still needs a
            // matching definition.
            factory<BestExpressEventsViewModel> {
                BestExpressEventsViewModel(
                    number = it.get(),
                    bestExpressRepository = get(),
                    bestExpressEventsContentMapper = get(),
                )
            }

            // Nineteen dependencies resolve on every creation, and a single missing definition
            // makes the whole construction throw.
            factory<BestExpressViewModel> {
                BestExpressViewModel(
                    remoteSettingsGetter = get(),
                    repository = get(),
                    contentMapper = get(),
                )
            }
        }
    }
}
