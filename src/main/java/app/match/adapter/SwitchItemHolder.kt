/*
 * Binds a setting row with a switch. The row click set in init flips the switch, and
 * SwitchCheckedListener, which receives this holder, handles checked changes. bind sets isBinding
 * around its view updates, so its own assignment to toggle.isChecked happens while the flag is
 * true.
 */
package app.match.adapter

import app.binding.ToggleRowBinding
import app.common.util.ViewUtils
import app.common.util.setOnClickAction
import app.match.list.SettingChangeableItem
import adapter.ItemKeys
import adapter.ItemViewHolder
import app.userheader.NavCmdEvents

class SwitchItemHolder(
    binding: ToggleRowBinding,
) : ItemViewHolder<SettingChangeableItem, ToggleRowBinding>(binding) {

    /**
     * These fields are internal rather than private, so code elsewhere in the module, such as
     * SwitchCheckedListener, can reach the bound item, listener and flag.
     */
    internal var item: SettingChangeableItem? = null
    internal var listener: NavCmdEvents? = null
    internal var isBinding = false

    init {
        // Tapping the row flips the switch, except while bind is updating it
        binding.contentLayout.setOnClickAction {
            if (!isBinding) {
                binding.toggle.isChecked = !binding.toggle.isChecked
            }
        }
        binding.toggle.setOnCheckedChangeListener(SwitchCheckedListener(this, binding))
    }

    override fun bind(item: SettingChangeableItem, payload: Any?, payloads: HashMap<Any, Any>) {
        val switchItem = (payloads[ItemKeys.key(item)] as? SettingChangeableItem) ?: item
        isBinding = true

        listener = payload as? NavCmdEvents
        this.item = switchItem
        binding.apply {
            ViewUtils.setHidden(contentLayout, !switchItem.isShown)
            ViewUtils.setHidden(toggle, !switchItem.isShown)
            ViewUtils.setText(titleText, switchItem.nameTW.unwrap())
            valueText.apply {
                val description = switchItem.descriptionTW.unwrap()
                ViewUtils.setText(this, description)
                ViewUtils.setVisible(this, description.isNotBlank())
            }
            iconImage.apply {
                ViewUtils.setImageRes(this, switchItem.iconRes)
                ViewUtils.setVisible(this, switchItem.iconRes != 0)
            }
            // Assigning isChecked fires the checked-change listener only if the state actually
            // changes, and isBinding is still true while that happens.
            toggle.isChecked = switchItem.isChecked
        }

        isBinding = false
    }
}
