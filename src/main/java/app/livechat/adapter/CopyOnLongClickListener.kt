/*
 * Long-click handler for an agent text message that asks the owning holder's listener to copy the
 * text view's current content to the clipboard, showing a copied confirmation string.
 */
package app.livechat.adapter

import android.view.View
import app.binding.ItemLcMessageTextAgentBinding
import app.common.util.DefaultTextHolder
import com.welteza.app.kz.R
import com.welteza.app.model.navCmd.CopyToClipboardCmd
import com.welteza.app.model.textWrapper.toTextWrapper

class CopyOnLongClickListener(
    val owner: TextMessageViewHolder,
    private val binding: ItemLcMessageTextAgentBinding,
): View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {

        owner.listener?.openNavCmd(
            null,
            CopyToClipboardCmd(
                binding.messageTextView.text.toString().toTextWrapper(),
                DefaultTextHolder.defaultText,
                R.string.copied.toTextWrapper()
            )
        )
        // Returning true marks the long click as consumed.
        return true
    }
}
