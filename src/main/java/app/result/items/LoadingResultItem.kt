package app.result.items

import android.view.View
import adapter.BaseSimpleViewHolder
import adapter.ListItem
import app.result.holders.PlaceholderViewHolder
import com.welteza.app.kz.R

/** Placeholder row shown while a sport's results load; one shared instance serves every row. */
object LoadingResultItem : ListItem() {

    override val layoutRes: Int = R.layout.item_result_load

    override fun createSimpleViewHolder(view: View): BaseSimpleViewHolder<*> = PlaceholderViewHolder(view)
}
