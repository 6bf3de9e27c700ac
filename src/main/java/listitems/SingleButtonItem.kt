/*
 * List row whose createBinding inflates a double layout and whose createViewHolder wraps that
 * binding in a SingleButtonViewHolder; the item itself declares no fields.
 */
package listitems

import android.view.ViewGroup
import android.view.LayoutInflater
import app.binding.DoubleLayoutBinding
import app.login.ui.SingleButtonViewHolder
import adapter.BaseItem
import adapter.AnyItemViewHolder

/**
 * A row with a single button, drawn from a double layout.
 */
class SingleButtonItem : BaseItem<DoubleLayoutBinding>() {

    /**
     * The parent supplies layout params only; false keeps the view unattached until the list adds
     * it.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): DoubleLayoutBinding = DoubleLayoutBinding.inflate(inflater, parent, false)

    override fun createViewHolder(binding: DoubleLayoutBinding): AnyItemViewHolder = SingleButtonViewHolder(binding)

    companion object {
        val default = SingleButtonItem()
    }
}
