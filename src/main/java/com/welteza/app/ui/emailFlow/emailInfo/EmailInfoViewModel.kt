/*
 * View model for the email screen; all mapping is delegated to the base class and the injected
 * mapper.
 */
package com.welteza.app.ui.emailFlow.emailInfo

import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.ui.common.mapper.SettingsContentMapper
import com.welteza.app.ui.common.viewModel.SettingsContentViewModel

class EmailInfoViewModel(
    olimpAppEnvironment: OlimpAppEnvironment,
    mapper: SettingsContentMapper
) : SettingsContentViewModel(olimpAppEnvironment, mapper) {

    init {
        // Starts user-state observation on creation.
        initUserStateObserve()
    }

}
