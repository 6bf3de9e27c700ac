/*
 * List row that shows an animation view with a message text and is identified by its animation id.
 * inflateBinding wraps the inflated views in a LottieBinding, and createViewHolder expects that
 * same type back.
 */
package listitems

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import databinding.ItemLottieBinding
import app.binding.LottieBinding
import app.ui.list.AnimatedItemHolder
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
class LottieItem(val animationId: Int) : SimpleBaseItem() {

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        // The cast only succeeds for a binding produced by inflateBinding below.
        return AnimatedItemHolder(binding as LottieBinding)
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return ItemLottieBinding.inflate(inflater, parent, false).let {
            LottieBinding(it.root, it.lottieAnimationView, it.messageTextView)
        }
    }

    override fun areItemsTheSame(other: ListItem): Boolean {
        if (other !is LottieItem) return false

        return this.animationId == other.animationId
    }
}
