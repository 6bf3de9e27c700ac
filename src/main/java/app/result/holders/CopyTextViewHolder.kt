package app.result.holders

import android.widget.Toast
import adapter.ItemViewHolder
import app.binding.ConstraintTwoTextBinding
import app.common.util.copyWrapperToClipboard
import app.common.util.updateTextWrapper
import com.welteza.app.kz.R
import velrodex.SecretCellItem

/**
 * Label/value row; a long press copies the value to the clipboard.
 */
class CopyTextViewHolder(binding: ConstraintTwoTextBinding) : ItemViewHolder<SecretCellItem, ConstraintTwoTextBinding>(binding) {

    /** The long-press listener is set once, so it reads the last bound item from here. */
    private var lastItem: SecretCellItem? = null

    init {
        binding.root.setOnLongClickListener {
            val item = lastItem ?: return@setOnLongClickListener false
            val context = it.context
            val copied = context.copyWrapperToClipboard(item.valueTW, item.labelTW)
            Toast.makeText(
                context,
                if (copied) R.string.secret_flow_value_copied_to_clipboard else R.string.err_clipboard_not_allowed,
                Toast.LENGTH_LONG
            ).show()
            true
        }
    }

    override fun bind(item: SecretCellItem, listener: Any?, payloads: HashMap<Any, Any>) {
        val cell = getRealItem(item, payloads)
        lastItem = cell
        binding.leftText.updateTextWrapper(cell.labelTW)
        binding.rightText.updateTextWrapper(cell.valueTW)
    }
}
