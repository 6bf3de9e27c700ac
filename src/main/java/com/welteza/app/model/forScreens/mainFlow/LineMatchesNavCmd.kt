/*
 * Describes a command that opens the line-matches screen for one sport, championship and starting
 * time window. execute passes the four constructor values to the global navigation action, along
 * with the toolbar flags that MainFlowNavCmd resolves. When the caller supplies no toolbar config,
 * ToolbarConfig(1) is used.
 */
package com.welteza.app.model.forScreens.mainFlow

import com.welteza.app.model.navCmd.Zone
import androidx.navigation.NavController

import com.welteza.app.MobileNavigationDirections
import com.welteza.app.R
import com.welteza.app.model.LineType
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.mainFlow.MainActivity

data class LineMatchesNavCmd(
    override val uniqueLabel: String = "Line matches",
    override val fromBackStack: Boolean = false,
    private val sportId: Int,
    private val sportName: String,
    private val champId: Long,
    private val initialLineType: LineType
) : MainFlowNavCmd() {
    override val zone: Zone = Zone.NOT_AUTH
    override val fragmentId: Int = R.id.lineMatchesFragment

    override fun description(): String {
        // The when has no else branch, so a new LineType value will not compile until it gets a
        // label here.
        val lineTypeText = when (initialLineType) {
            LineType.H6 -> "\"Last 6 hours\""
            LineType.H12 -> "\"Last 12 hours\""
            LineType.H24 -> "\"Last 24 hours\""
            LineType.ALL -> "\"For all time\""
        }

        // For example, sportId 1, sportName Football, champId 42 and H6 give: Sport id = 1, sport
        // name = Football, champ id = 42, starts from = "Last 6 hours".
        return "Sport id = $sportId, sport name = $sportName, champ id = $champId, starts from = $lineTypeText"
    }

    override fun execute(
        mainActivity: MainActivity,
        navController: NavController,
        toolbarConfig: ToolbarConfig,
        args: Map<String, Any?>
    ) {
        // The args map is not read; the screen's arguments come only from the constructor.
        MobileNavigationDirections
            .actionGlobalLineMatchesFragment(
                sportId,
                sportName,
                champId,
                initialLineType
            )
            .setFlags(toolbarConfig.flags)
            .let(navController::navigate)
    }

    /**
     * Used only when args carry no toolbar config.
     */
    override fun createDefaultToolbarConfig(): ToolbarConfig {
        return ToolbarConfig(1)
    }
}
