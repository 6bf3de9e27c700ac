/*
 * Reacts when the user toggles a switch row by opening the item's navigation command. It ignores
 * changes made while the owner is binding and changes that match the item's stored state. For a
 * disabled item, the switch is then set back to the stored state. That assignment fires this
 * listener again, which finds the states equal and stops.
 */
package app.match.adapter

import android.widget.CompoundButton
import app.binding.ToggleRowBinding

class SwitchCheckedListener(
    private val owner: SwitchItemHolder,
    private val binding: ToggleRowBinding,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        owner.listener
            ?.run {
                owner.item?.run {
                    if (!owner.isBinding) {
                        if (isDisabled) {
                            if (isChecked != this.isChecked) {
                                openNavCmd(
                                    replyResultKey = null,
                                    navCmd = navCmd
                                )
                                // a disabled switch keeps the item's state
                                binding.toggle.isChecked = this.isChecked
                            }
                        } else {
                            // An enabled switch keeps its new position, and the command opens only
                            // when that position differs from the stored state.
                            if (isChecked != this.isChecked) {
                                openNavCmd(
                                    replyResultKey = null,
                                    navCmd = navCmd
                                )
                            }
                        }
                    }
                }
            }
    }
}
