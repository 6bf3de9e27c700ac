package support

import android.view.View
import adapter.BaseSimpleViewHolder
import adapter.ListItem
import com.welteza.app.kz.R

/**
 * Heading row over the contacts; its text is fixed in the layout.
 */
class SupportTitleItem : SupportItem() {

    override val layoutRes: Int = R.layout.item_support_title

    override fun createViewHolder(view: View): BaseSimpleViewHolder<*> = SupportTitleViewHolder(view)

    override fun areContentsTheSame(otherItem: ListItem): Boolean = otherItem is SupportTitleItem
}
