/*
 * Renders an error item's view state as a title, a QR link button and a QR code image of the error
 * code. bind stores the listener and the item in fields. The subtitle click handler is set once in
 * init, so it always reads whatever was bound last. A tap on the image copies the code through
 * ErrorCodeClickListener.
 */
package app.stake.holder

import android.graphics.Color
import app.stake.items.ErrorItem
import com.welteza.app.model.DEFAULT_SENTRY_ID
import actions.ActionListener
import java.util.HashMap
import adapter.ItemViewHolder
import adapter.payloadKey
import app.binding.ImageTextPairBinding
import app.common.util.setTextWrapper
import app.common.util.setOnClickAction
import app.common.util.setQrCode
import app.common.util.setVisible
import app.common.util.updateImageBitmap





class QrCodeViewHolder(
    binding: ImageTextPairBinding,
) : ItemViewHolder<ErrorItem, ImageTextPairBinding>(binding) {

    private var listener: ActionListener? = null
    private var item: ErrorItem? = null

    override fun bind(item: ErrorItem, payload: Any?, payloads: HashMap<Any, Any>) {
        // An updated item sent in the payloads under this item's key replaces the passed item.
        val item = payloads[item.payloadKey()] as? ErrorItem ?: item
        // A payload that is not an ActionListener clears the stored listener, so subtitle taps do
        // nothing until a later bind supplies one.
        this.listener = payload as? ActionListener
        this.item = item

        with(item.errorViewState) {
            // The subtitle view is the QR link button: its text, its visibility, and a tap runs the
            // QR code action.
            binding.subtitleText.setTextWrapper(qrLinkButtonText)
            binding.subtitleText.setVisible(isQrLinkButtonVisible)
            binding.titleText.setTextWrapper(title)

            val clickListener = ErrorCodeClickListener(this, this@QrCodeViewHolder)
            binding.iconImage.setOnClickAction(clickListener)

            // The QR code is shown only for a real, non-blank error code.
            if (code.contains(DEFAULT_SENTRY_ID) || code.isBlank()) {
                binding.iconImage.setVisible(false)
                // Clearing the bitmap drops any QR image left from an earlier bind of this holder.
                binding.iconImage.updateImageBitmap(null)
            } else {
                binding.iconImage.setVisible(true)
                binding.iconImage.setQrCode(s = code, colorBackground = Color.WHITE, colorForeground = Color.BLACK)
            }
        }
    }

    init {
        binding.subtitleText.setOnClickAction {
            val listener = listener ?: return@setOnClickAction
            val action = item?.errorViewState?.qrCodeAction ?: return@setOnClickAction
            listener.onAction(action)
        }
    }
}
