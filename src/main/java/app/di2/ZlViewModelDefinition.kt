/*
 * Registers a Koin factory for BestExpressViewModel, combining the app settings store, the
 * best-express repository and the default mapper, with nothing taken from the caller.
 */
package app.di2

import app.dalvaza.DefaultBestExpressMapper
import app.pelbevo.BestExpressViewModel
import app.config.AppSettingsStore
import com.welteza.app.repository.impl.BestExpressRepositoryImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val scoreModule = module {
    viewModel {
        BestExpressViewModel(
            remoteSettingsGetter = get<AppSettingsStore>(),
            repository = get<BestExpressRepositoryImpl>(),
            contentMapper = get<DefaultBestExpressMapper>(),
        )
    }
}
