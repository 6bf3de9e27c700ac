package app.di2

import app.repository.impl.UserRepositoryImpl
import app.securityinfo.SecurityInfoViewModel
import app.storage.AppSettingsStorageImpl
import app.storage.QuickLoginStorageImpl
import org.koin.core.definition.Definition
import securitysettings.SecurityItemsBuilderImpl

/**
 * Every dependency is requested by its concrete class. A registration only under an interface type
 * would not satisfy these lookups.
 */
internal val securityInfoViewModelDefinition: Definition<SecurityInfoViewModel> = {
    SecurityInfoViewModel(
        appSettings              = get<AppSettingsStorageImpl>(),
        userSession              = get<UserRepositoryImpl>(),
        quickLoginStore          = get<QuickLoginStorageImpl>(),
        securityOtpItemsBuilder  = get<SecurityItemsBuilderImpl>(),
    )
}
