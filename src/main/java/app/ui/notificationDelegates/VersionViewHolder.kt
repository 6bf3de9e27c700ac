/*
 * Binds the burger-menu version row. It hands the update button, version button, dot and label
 * views to `MenuVersionViewHolder` and delegates binding of the (possibly payload-updated) item to
 * its `bindVersion`.
 */
package app.ui.notificationDelegates

import app.menu.items.BurgerMenuVersionItem
import app.binding.TextRowWithDividerBinding
import app.match.adapter.MenuVersionViewHolder
import adapter.ItemKeys
class VersionViewHolder(
    binding: TextRowWithDividerBinding
) : MenuVersionViewHolder<BurgerMenuVersionItem, TextRowWithDividerBinding>(
    binding,
    binding.updateButton,
    binding.versionButton,
    binding.versionButtonDotView,
    binding.versionLabelTextView
) {

    override fun bind(item: BurgerMenuVersionItem, viewManager: Any?, payload: HashMap<Any, Any>) {
        val updatedItem = payload.get(ItemKeys.key(item)) as? BurgerMenuVersionItem ?: item

        bindVersion(updatedItem, viewManager)
    }
}
