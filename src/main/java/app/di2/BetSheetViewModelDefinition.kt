/*
 * Registers a Koin factory for BestExpressEventsViewModel, keyed by an event id that the caller
 * supplies.
 */
package app.di2

import app.dalvaza.DefaultBestExpressLeaderMapper
import app.dalvaza.dialog.BestExpressEventsViewModel
import com.welteza.app.repository.impl.BestExpressRepositoryImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val betSheetModule = module {
    // Callers must pass the Int id through parametersOf, or resolution fails. Both dependencies
    // are resolved by concrete class.
    viewModel { (eventId: Int) ->
        BestExpressEventsViewModel(
            number = eventId,
            bestExpressRepository = get<BestExpressRepositoryImpl>(),
            bestExpressEventsContentMapper = get<DefaultBestExpressLeaderMapper>(),
        )
    }
}
