/*
 * Placeholder row shown while payments load, identified by its count. It inflates the payment-load
 * layout but gives FavoritePaymentViewHolder a CardImageBinding assembled from that layout's root
 * and image view.
 */
package paymentItems

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import databinding.ItemPaymentLoadBinding
import app.binding.CardImageBinding

import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
import payment.ui.FavoritePaymentViewHolder

class PaymentLoadItem(
    val count: Int,
    val animated: Boolean
) : SimpleBaseItem() {
    override fun areContentsTheSame(other: ListItem): Boolean {
        return when (other) {
            is PaymentLoadItem -> {
                // Items with the same count but different animated flags are the same item with
                // changed contents, so the row is updated rather than replaced.
                other.count == count && other.animated == animated
            }
            else -> false
        }
    }

    override fun areItemsTheSame(other: ListItem): Boolean {
        return when (other) {
            is PaymentLoadItem -> {
                other.count == count
            }
            else -> false
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        // The wrapper keeps only the root and the image view, so the holder can reach no other
        // view of the layout.
        return ItemPaymentLoadBinding.inflate(inflater, parent, false).let { CardImageBinding(it.root, it.imageView) }
    }

    override fun createHolder(binding: ViewBinding): AnyItemViewHolder {
        return FavoritePaymentViewHolder(binding as CardImageBinding)
    }
}
