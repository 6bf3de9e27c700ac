/*
 * List row whose createBinding inflates a titled row and whose createViewHolder hands that binding
 * to a ButtonsViewHolder; the item itself declares no fields.
 */
package listitems

import android.view.ViewGroup
import android.view.LayoutInflater
import app.binding.TitledRowBinding
import app.login.ui.ButtonsViewHolder
import adapter.BaseItem
import adapter.AnyItemViewHolder

/**
 * Profile header of a guest: two buttons, drawn from a titled row.
 */
class ButtonsItem : BaseItem<TitledRowBinding>() {

    /**
     * Passing false uses the parent for layout params only and leaves attaching the view to the
     * list.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): TitledRowBinding = TitledRowBinding.inflate(inflater, parent, false)

    override fun createViewHolder(binding: TitledRowBinding): AnyItemViewHolder = ButtonsViewHolder(binding)

    companion object {
        val default = ButtonsItem()
    }
}
