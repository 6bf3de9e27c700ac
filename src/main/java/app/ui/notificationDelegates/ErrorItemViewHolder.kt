/*
 * Draws a menu row with a fixed warning icon, plus text and colors taken from an `IdentMenuItem`,
 * and opens the item's navigation command on tap. `bind` stores the command and the listener from
 * the view manager. The click handler, set once in `init`, reads both at tap time, so it always
 * acts on the last bound item.
 */
package app.ui.notificationDelegates

import com.welteza.app.kz.R
import com.welteza.app.model.navCmd.NavCmd
import app.common.util.applyBackgroundColor
import app.common.util.holderContext
import app.common.util.resolveColorStateList
import app.common.util.setImageRes
import app.common.util.setOnClickAction
import app.common.util.setTextColorList
import app.common.util.setTextWrapper
import app.userheader.NavCmdEvents
import app.menu.items.IdentMenuItem
import app.binding.IconLabelBinding2
import adapter.ItemKeys
import adapter.ItemViewHolder
class ErrorItemViewHolder(
    binding: IconLabelBinding2
) : ItemViewHolder<IdentMenuItem, IconLabelBinding2>(binding) {

    private var navCmd: NavCmd? = null

    private var listener: NavCmdEvents? = null

    /**
     * The handler is installed once per holder, not on each bind, because the holder is reused for
     * different items.
     */
    init {
        itemView.setOnClickAction {
            listener?.let { nes ->
                val nc = navCmd ?: return@let
                // Nothing happens if either the listener or the command is null. The ident passed
                // is always null.
                nes.openNavCmd(null, nc)
            }
        }
    }

    override fun bind(item: IdentMenuItem, viewManager: Any?, payload: HashMap<Any, Any>) {
        val updatedItem = payload.get(ItemKeys.key(item)) as? IdentMenuItem ?: item

        listener = viewManager as? NavCmdEvents
        navCmd = updatedItem.navCmd

        binding.trailingIcon.setImageRes(R.drawable.icc_exclamation_mark_in_yellow_circle)
        binding.labelText.setTextWrapper(updatedItem.text)
        // Only the default color of the resolved state list is applied to the leading icon. If
        // nothing resolves, null is passed.
        val colorStateList = holderContext.resolveColorStateList(updatedItem.backgroundViewColorResId)
        binding.leadingIcon.applyBackgroundColor(colorStateList?.defaultColor)
        binding.labelText.setTextColorList(holderContext.resolveColorStateList(updatedItem.textColorResId))
    }
}
