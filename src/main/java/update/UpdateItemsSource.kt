/*
 * Declares how a screen gets its update description rows from update settings.
 */
package update

import com.welteza.app.model.UpdateDescription
import com.welteza.app.remote.model.UpdateSettings
import adapter.ListItem

interface UpdateItemsSource {

    fun getUpdateItems(showIn: UpdateDescription.ShowIn, updateSettings: UpdateSettings): List<ListItem>

}
