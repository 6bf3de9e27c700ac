package app.result.holders

import adapter.ItemViewHolder
import app.userheader.NavCmdEvents
import app.binding.ConstraintPairBinding
import app.common.util.setOnClickAction
import app.common.util.updateTextWrapper
import velrodex.SecretNavigatableItem

/**
 * Row that opens a screen: label, value and a turned icon; a click hands the row's command to
 * the list's NavCmdEvents (the screen).
 */
class NavCmdViewHolder(binding: ConstraintPairBinding) : ItemViewHolder<SecretNavigatableItem, ConstraintPairBinding>(binding) {

    /** The click listener is set once, so it reads the last bound item and router from here. */
    private var lastItem: SecretNavigatableItem? = null
    private var router: NavCmdEvents? = null

    init {
        binding.root.setOnClickAction {
            lastItem?.let { item -> router?.openNavCmd(null, item.navCmd) }
        }
    }

    override fun bind(item: SecretNavigatableItem, listener: Any?, payloads: HashMap<Any, Any>) {
        val row = getRealItem(item, payloads)
        lastItem = row
        router = listener as? NavCmdEvents
        // SecretNavigatableItem.inflate passes the label view second and the value view third.
        binding.subtitleText.updateTextWrapper(row.labelTW)
        binding.titleText.updateTextWrapper(row.valueTW)
        binding.icon.setImageResource(row.iconResId)
        binding.icon.rotation = row.rotation
    }
}
