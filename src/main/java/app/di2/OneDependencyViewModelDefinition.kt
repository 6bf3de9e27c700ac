/*
 * Registers SupportContactsViewModel per ViewModel owner, with DefaultSupportContactsProvider
 * resolved from Koin as its content mapper.
 */
package app.di2

import app.ralrivik.SupportContactsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import contacts.DefaultSupportContactsProvider

fun Module.oneDependencyViewModel() {
    viewModel {
        SupportContactsViewModel(
            supportContactsContentMapper = get<DefaultSupportContactsProvider>(),
        )
    }
}
