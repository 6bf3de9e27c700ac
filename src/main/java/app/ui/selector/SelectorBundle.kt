/*
 * A serializable source of a selector's title and rows, so it can be stored in fragment arguments.
 */
package app.ui.selector

import android.content.Context
import adapter.ListItem
import java.io.Serializable

interface SelectorBundle : Serializable {

    fun createTitle(context: Context?): String?

    fun createItems(context: Context?): List<ListItem>
}
