package app.di2

import app.dalvaza.dialog.DalvaZaEventsViewModel
import app.pelbevo.DalvaZaViewModel
import org.koin.core.module.Module

/**
 * View models are factories: each request builds a new instance and resolves all of its
 * dependencies again.
 */
object DalvaZaViewModelsModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        with(module) {
            // The arguments are named, so their order here is free, but each one still needs a
            // matching definition.
            factory<DalvaZaEventsViewModel> {
                DalvaZaEventsViewModel(
                    number = it.get(),
                    dalvaZaRepository = get(),
                    dalvaZaEventsContentMapper = get(),
                )
            }

            // Nineteen dependencies resolve on every creation, and a single missing definition
            // makes the whole construction throw.
            factory<DalvaZaViewModel> {
                DalvaZaViewModel(
                    remoteSettingsGetter = get(),
                    repository = get(),
                    contentMapper = get(),
                )
            }
        }
    }
}
