/*
 * Makes the secondary layout of a double layout a not-now button that calls onNotNowClicked on the
 * callbacks supplied as the bind payload.
 */
package app.login.ui

import app.binding.DoubleLayoutBinding
import app.common.util.setOnClickAction
import app.update.callback.UpdateDialogCallbacks
import listitems.SingleButtonItem
import adapter.ItemViewHolder
import adapter.ListItem
class SingleButtonViewHolder(
  binding: DoubleLayoutBinding
) : ItemViewHolder<SingleButtonItem, DoubleLayoutBinding>(binding) {

  var listener: UpdateDialogCallbacks? = null

  init {
    binding.secondaryLayout.setOnClickAction {
      listener?.onNotNowClicked()
    }
  }

  override fun bind(item: ListItem, payload: Any?, payloads: HashMap<Any, Any>) {
    item as SingleButtonItem

    // Any other payload, including null, leaves taps without effect.
    listener = payload as? UpdateDialogCallbacks
  }
}
