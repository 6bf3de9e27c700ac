/*
 * List row for a single payment, inflated as a stat card and bound through PaymentViewHolder.
 * Diffing treats two rows as the same item when their payment ids match, and as unchanged only
 * when the whole payment objects are equal.
 */
package paymentItems

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import app.payments.Payment

import app.binding.StatCardBinding

import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
import payment.ui.PaymentViewHolder

class PaymentItem(
    val payment: Payment
) : SimpleBaseItem() {
    override fun areContentsTheSame(other: ListItem): Boolean {
        return when (other) {
            is PaymentItem -> {
                other.payment == payment
            }
            else -> false
        }
    }

    override fun areItemsTheSame(other: ListItem): Boolean {
        return when (other) {
            is PaymentItem -> {
                other.payment.paymentId == payment.paymentId
            }
            else -> false
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return StatCardBinding.inflate(inflater, parent, false)
    }

    override fun createHolder(binding: ViewBinding): AnyItemViewHolder {
        // The cast holds for bindings made by createBinding above, which returns a
        // StatCardBinding.
        return PaymentViewHolder(binding as StatCardBinding)
    }
}
