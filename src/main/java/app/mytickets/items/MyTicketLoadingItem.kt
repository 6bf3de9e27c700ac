package app.mytickets.items

import adapter.BaseItem
import adapter.ItemViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import com.welteza.app.databinding.ItemMyTicketLoadBinding
import viewholders.HeaderViewHolder

/**
 * Loading placeholder row. It overrides neither equality check, so list diffing treats it however
 * BaseItem decides.
 */
class MyTicketLoadingItem : BaseItem() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): j8.a_2 {
        return ItemMyTicketLoadBinding.inflate(inflater, parent, false)
    }

    override fun createViewHolder(probablyBinding: j8.a_2): ItemViewHolder {
        val binding = probablyBinding as ItemMyTicketLoadBinding
        return HeaderViewHolder(binding)
    }

}
