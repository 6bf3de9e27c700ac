/*
 * Declares a loading-header list row that names its layout resource and wraps the inflated view in
 * a SportHeaderViewHolder.
 */
package app.line.items

import android.view.View
import com.welteza.app.kz.R
import app.sport.adapter.SportHeaderViewHolder
import adapter.BaseSimpleViewHolder
import adapter.ListItem
class SportLoadHeaderItem : ListItem() {

    override val layoutRes: Int = R.layout.item_line_sport_load_header

    override fun createViewHolder(view: View): BaseSimpleViewHolder<*> {
        return SportHeaderViewHolder(view)
    }
}
