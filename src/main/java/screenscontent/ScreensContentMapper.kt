package screenscontent

import adapter.ListItem
import com.welteza.app.model.navCmd.NavCmd
import listitems.ScreenItem

/**
 * Rows of the screens list: every command whose label or description holds the query, ignoring
 * case (all of them for a blank query). Each row keeps its command's number in the full list.
 */
class ScreensContentMapper(private val navCmds: List<NavCmd>) {

    fun map(query: String): List<ListItem> = navCmds.mapIndexedNotNull { index, navCmd ->
        val matches = query.isBlank() ||
                navCmd.uniqueLabel.contains(query, ignoreCase = true) ||
                navCmd.description().orEmpty().contains(query, ignoreCase = true)
        if (matches) ScreenItem(query, navCmd, index + 1) else null
    }
}
