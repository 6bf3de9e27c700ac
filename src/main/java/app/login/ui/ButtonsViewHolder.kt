/*
 * Turns a two-text row into buttons: tapping the title dismisses and tapping the value requests an
 * update, both through the callbacks passed as the bind payload.
 */
package app.login.ui

import app.binding.TitledRowBinding
import app.common.util.setOnClickAction
import app.update.callback.UpdateDialogCallbacks
import listitems.ButtonsItem
import adapter.ItemViewHolder
import adapter.ListItem
class ButtonsViewHolder(binding: TitledRowBinding) : ItemViewHolder<ButtonsItem, TitledRowBinding>(binding) {

  var listener: UpdateDialogCallbacks? = null

  init {
    binding.titleText.setOnClickAction { listener?.onDismissed() }
    binding.valueText.setOnClickAction { listener?.onUpdateRequested() }
  }

  override fun bind(item: ListItem, payload: Any?, payloads: HashMap<Any, Any>) {
    item as ButtonsItem

    // A payload that is not UpdateDialogCallbacks clears the listener, so taps then do nothing.
    listener = payload as? UpdateDialogCallbacks
  }
}
