/*
 * Turns two injected command lists into one list of rows. Main-flow commands come first, each
 * paired with a toolbar config, and other-flow commands follow as plain rows. Each group is sorted
 * by unique label on its own, so the two groups never interleave.
 */
package com.welteza.app.ui.screensFlow.mapper

import com.welteza.app.model.ToolbarConfig
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.ui.screensFlow.item.ScreensItem
import com.welteza.app.ui.screensFlow.item.ScreensWithToolbarConfigItem
import com.welteza.app.uiCore.listCore.FlexibleItem

class ScreensContentMapperImpl(
    private val testNavCmdListForMainFlowList: List<NavCmd>,
    private val testNavCmdListForOthersFlows: List<NavCmd>,
) : ScreensContentMapper {

    override fun mapItems(
        configs: Map<String, ToolbarConfig>,
        defaultConfig: ToolbarConfig,
        visibleBottomMenuFlag: Boolean,
    ): List<FlexibleItem> {
        val screensItemList = mutableListOf<FlexibleItem>()

        testNavCmdListForMainFlowList.sortedBy { it.uniqueLabel }.forEach { navCmd ->
            val toolbarConfig = configs[navCmd.uniqueLabel] ?: defaultConfig

            screensItemList.add(
                ScreensWithToolbarConfigItem(navCmd, toolbarConfig, visibleBottomMenuFlag)
            )
        }

        // These rows carry only the command, with no config or flag.
        testNavCmdListForOthersFlows.sortedBy { it.uniqueLabel }.forEach { navCmd ->
            screensItemList.add(
                ScreensItem(navCmd)
            )
        }

        return screensItemList
    }

}
