/*
 * Shows a login header with an optional title and hands itself to CopyLoginClickListener, which
 * reads the item field stored on each bind to get the login to copy.
 */
package app.login.ui

import app.binding.ProfileHeaderBinding
import app.common.util.setTextValue
import app.common.util.setVisible
import app.common.util.setVisibleGone
import listitems.LoginInfoItem
import adapter.ItemViewHolder
import adapter.ListItem
import adapter.ItemKeys.key
class LoginItemViewHolder(
  binding: ProfileHeaderBinding,
) : ItemViewHolder<LoginInfoItem, ProfileHeaderBinding>(binding) {

  /**
   * Null until the first bind, and the copy listener skips the tap while it is null.
   */
  var item: LoginInfoItem? = null

  init {
     binding.contentLayout.setOnClickListener(CopyLoginClickListener(this))
  }

  override fun bind(item: ListItem, payload: Any?, payloads: HashMap<Any, Any>) {
    // A fresher copy of the item may be delivered through the payloads map.
    this.item = (item as LoginInfoItem).let { payloads[key(item)] as? LoginInfoItem ?: item }
    binding.apply {
      contentLayout.setVisible(this@LoginItemViewHolder.item!!.login.isNotBlank())
      subtitleText.setTextValue(this@LoginItemViewHolder.item!!.login)
      titleText.apply {
        val titleText = this@LoginItemViewHolder.item!!.title
        setTextValue(titleText)
        // The title view is shown only when the title has non-whitespace text.
        setVisibleGone(titleText.isNotBlank())
      }
    }
  }
}
