package app.livechat.adapter

import android.view.View
import app.binding.IconCardBinding
import app.common.util.DefaultTextHolder
import com.welteza.app.kz.R
import com.welteza.app.model.navCmd.CopyToClipboardCmd
import com.welteza.app.model.textWrapper.toTextWrapper

class CustomerCopyOnLongClickListener(
    val holder: MessageStateViewHolder,
    val binding: IconCardBinding
) : View.OnLongClickListener {
    /**
     * Always returns true and so consumes the long click, even when no listener is set and nothing
     * is copied.
     */
    override fun onLongClick(view: View): Boolean {
        return holder.listener?.openNavCmd(
            null, CopyToClipboardCmd(
                binding.captionText.text.toString().toTextWrapper(),
                DefaultTextHolder.defaultText,
                R.string.copied.toTextWrapper()
            )
        ).let { true }
    }

}
