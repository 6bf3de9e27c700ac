/*
 * Shows the menu version row. The base MenuVersionViewHolder receives the update button, version
 * button, dot view and label. bind swaps in a newer BtmMenuVersionItem from payloads, keyed by
 * itemKey, before delegating to bindVersion.
 */
package app.menu.adapter

import app.binding.MenuVersionThreeTextBinding
import app.bottommenu.BtmMenuVersionItem
import app.match.adapter.MenuVersionViewHolder
import adapter.itemKey
class VersionViewHolder(binding: MenuVersionThreeTextBinding) : MenuVersionViewHolder<BtmMenuVersionItem, MenuVersionThreeTextBinding>(
    binding,
    binding.updateButton,
    binding.versionButton,
    binding.versionButtonDotView,
    binding.versionLabelTextView
) {

    override fun bind(item: BtmMenuVersionItem, listener: Any?, payloads: HashMap<Any, Any>) {
        val newPayloadItem = payloads[item.itemKey()] as? BtmMenuVersionItem
        val item = newPayloadItem ?: item

        bindVersion(item, listener)
    }
}
