/*
 * Security settings view model whose init block starts the inherited user-state observation as
 * soon as it is constructed, using the injected mapper.
 */
package com.welteza.app.ui.securityFlow.info

import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.ui.common.mapper.SettingsContentMapper
import com.welteza.app.ui.common.viewModel.SettingsContentViewModel

class SecurityInfoViewModel(
    olimpAppEnvironment: OlimpAppEnvironment,
    mapper: SettingsContentMapper,
) : SettingsContentViewModel(olimpAppEnvironment, mapper) {

    init {
        initUserStateObserve()
    }
}
