/*
 * A footer row that carries a loading flag, inflates item_notification_load and uses
 * DividerViewHolder. It overrides none of the diff checks.
 */
package app.ui.notification

import android.view.View
import com.welteza.app.kz.R
import messages.DividerViewHolder
import adapter.BaseSimpleViewHolder
import adapter.ListItem

class NotificationLoadItem(
    val loading: Boolean
) : ListItem() {

    override val layoutRes: Int = R.layout.item_notification_load

    override fun createViewHolder(view: View): BaseSimpleViewHolder<*> {
        return DividerViewHolder(view)
    }

}
