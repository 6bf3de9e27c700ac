/*
 * Contract for building list items for a settings screen from the app environment.
 */
package com.welteza.app.ui.common.mapper

import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.uiCore.listCore.FlexibleItem

interface SettingsContentMapper {

    fun mapContent(
        olimpAppEnvironment: OlimpAppEnvironment
    ): List<FlexibleItem>
}
