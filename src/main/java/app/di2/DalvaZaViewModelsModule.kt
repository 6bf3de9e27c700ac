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
                    pipeline = get(),
                    dalvaZaRepository = get(),
                    userSession = get(),
                    logger = get(),
                    eventLogger = get(),
                    balanceStore = get(),
                    balanceStoreEventLogger = get(),
                    textResolver = get(),
                    amountFormatter = get(),
                    dalvaZaSettingStore = get(),
                )
            }

            // Nineteen dependencies resolve on every creation, and a single missing definition
            // makes the whole construction throw.
            factory<DalvaZaViewModel> {
                DalvaZaViewModel(
                    pipeline = get(),
                    analyticsRepository = get(),
                    dalvaZaRepository = get(),
                    appReport = get(),
                    userSession = get(),
                    resources = get(),
                    castLogger = get(),
                    logger = get(),
                    dalvaZaSettingStore = get(),
                    eventLogger = get(),
                    balanceStore = get(),
                    balanceStoreEventLogger = get(),
                    balanceListProvider = get(),
                    indexOfCurrencyProvider = get(),
                    currencyItemsProvider = get(),
                    dalvaZaItemListProvider = get(),
                    uiModelCreator = get(),
                    amountFormatter = get(),
                    textResolver = get()
                )
            }
        }
    }
}
