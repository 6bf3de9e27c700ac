package app.di2

import app.dalvaza.DefaultDalvaZaLeaderMapper
import app.dalvaza.dialog.DalvaZaEventsViewModel
import com.welteza.app.repository.impl.DalvaZaRepositoryImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val betSheetModule = module {
    // Callers must pass eventId through parametersOf; Koin reads it by destructuring the first
    // parameter.
    viewModel { (eventId: Int) ->
        DalvaZaEventsViewModel(
            number = eventId,
            dalvaZaRepository = get<DalvaZaRepositoryImpl>(),
            dalvaZaEventsContentMapper = get<DefaultDalvaZaLeaderMapper>(),
        )
    }
}
