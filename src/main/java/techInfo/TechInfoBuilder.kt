/*
 * Declares the contract for turning flags, tech info categories and settings into list rows.
 */
package techInfo

import com.welteza.app.model.Flags
import com.welteza.app.model.TechInfo
import com.welteza.app.remote.model.InfoSettings
import adapter.ListItem
interface TechInfoBuilder {
    fun buildItems(
        flags: Flags,
        techInfo: TechInfo,
        infoSettings: InfoSettings,
    ): ArrayList<ListItem>
}
