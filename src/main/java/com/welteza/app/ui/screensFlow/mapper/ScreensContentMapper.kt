/*
 * Declares how screen list rows are built from label-keyed toolbar configs, a fallback config and
 * a bottom-menu flag.
 */
package com.welteza.app.ui.screensFlow.mapper

import com.welteza.app.model.ToolbarConfig
import com.welteza.app.uiCore.listCore.FlexibleItem

interface ScreensContentMapper {

    fun mapItems(
        configs: Map<String, ToolbarConfig>,
        defaultConfig: ToolbarConfig,
        visibleBottomMenuFlag: Boolean,
    ): List<FlexibleItem>
}
