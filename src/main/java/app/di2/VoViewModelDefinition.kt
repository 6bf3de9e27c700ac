/*
 * Registers a Koin factory for MyTicketsViewModel. The user and drive repositories are resolved by
 * concrete class, and the content mapper is inferred from its parameter type.
 */
package app.di2

import app.repository.impl.DriveRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.ui.myTickets.MyTicketsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val myTicketModule = module {
    viewModel {
        MyTicketsViewModel(
            userRepository = get<UserRepositoryImpl>(),
            driveRepository = get<DriveRepositoryImpl>(),
            contentMapper = get(),
        )
    }
}
