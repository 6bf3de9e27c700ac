/*
 * Shows one address string as a list row's subtitle and turns a tap into a navigation command.
 * Each bind stores the item's command and takes the listener from the bind payload. The click
 * handler is set once in the holder's init and reads both at tap time, so it always acts on the
 * most recent bind.
 */
package apiurl

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ItemCardBinding
import app.common.util.ViewUtils
import app.common.util.setOnClickAction
import app.userheader.NavCmdEvents
import adapter.BaseItem
import adapter.ItemViewHolder
import adapter.ListItem
import com.welteza.app.model.navCmd.NavCmd

/**
 * The row of a custom server address: it shows the address, and a click runs the command (the
 * change screen).
 */
class CustomApiUrlDelegate(
    val valueTextWrapper: String,
    val command: NavCmd,
) : BaseItem<ItemCardBinding>() {

    /**
     * Only the type is compared, so any two rows of this kind count as the same item, and
     * areContentsTheSame decides whether the row is rebound.
     */
    override fun areItemsTheSame(otherItem: ListItem): Boolean = otherItem is CustomApiUrlDelegate

    override fun areContentsTheSame(otherItem: ListItem): Boolean = otherItem is CustomApiUrlDelegate
            && otherItem.valueTextWrapper == valueTextWrapper
            && otherItem.command == command

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemCardBinding =
        ItemCardBinding.inflate(inflater, parent, false)

    override fun createViewHolder(binding: ItemCardBinding): ItemViewHolder<*, *> = Holder(binding)

    private class Holder(binding: ItemCardBinding) : ItemViewHolder<CustomApiUrlDelegate, ItemCardBinding>(binding) {

        private var command: NavCmd? = null
        private var listener: NavCmdEvents? = null

        init {
            binding.container.setOnClickAction {
                // A tap before any bind, or after a bind whose payload was not a NavCmdEvents,
                // does nothing.
                command?.let { listener?.openNavCmd(null, it) }
            }
        }

        override fun bind(item: CustomApiUrlDelegate, payload: Any?, payloads: HashMap<Any, Any>) {
            command = item.command
            listener = payload as? NavCmdEvents
            binding.apply {
                ViewUtils.setText(subtitleText, item.valueTextWrapper)
                ViewUtils.setVisible(titleText, false)
                ViewUtils.setVisible(icon, false)
                ViewUtils.setVisible(actionIcon, false)
            }
        }
    }
}
