/*
 * Registers a Koin factory for WinnersTableViewModel. It takes no caller parameters and gets the
 * drive repository and winners mapper by concrete class.
 */
package app.di2

import app.drive.winnersTable.WinnersTableViewModel
import app.renrotec.DriveWinnersItemsMapperImpl
import app.repository.impl.DriveRepositoryImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val winnersModule = module {
    viewModel {
        WinnersTableViewModel(
            driveRepository = get<DriveRepositoryImpl>(),
            winnersTableContentMapper = get<DriveWinnersItemsMapperImpl>(),
        )
    }
}
