/*
 * Declares a loading placeholder row that names its layout resource and hands the inflated view to
 * a SportEmptyViewHolder.
 */
package app.line.items

import android.view.View
import com.welteza.app.kz.R
import app.sport.adapter.SportEmptyViewHolder
import adapter.BaseSimpleViewHolder
import adapter.ListItem
class SportLoadItem : ListItem() {

    override val layoutRes: Int = R.layout.item_line_sport_load

    override fun createViewHolder(view: View): BaseSimpleViewHolder<*> {
        return SportEmptyViewHolder(view)
    }
}
