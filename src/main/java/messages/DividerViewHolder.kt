/*
 * Shows the top divider of a notification loading row only while loading is true, reading the
 * newer item stored in the payload map under the item's key when there is one.
 */
package messages

import android.view.View
import app.common.util.ViewUtils
import adapter.BaseSimpleViewHolder
import adapter.ListItem
import adapter.key
import app.ui.notification.NotificationLoadItem
import com.welteza.app.kz.R
import java.util.HashMap

class DividerViewHolder(view: View) : BaseSimpleViewHolder<NotificationLoadItem>(view) {

    val topDivider: View = view.findViewById(R.id.top_divider)

    override fun bind(item: ListItem, payload: Any?, payloads: HashMap<Any, Any>) {
        item as NotificationLoadItem
        val payloadItem = payloads[item.key()] as? NotificationLoadItem
        ViewUtils.setVisible(topDivider, (payloadItem ?: item).loading)
    }
}
