/*
 * A single shared divider row that inflates by layout resource and binds through a
 * PlaceholderViewHolder.
 */
package velrodex

import android.view.View
import app.result.holders.PlaceholderViewHolder
import com.welteza.app.kz.R
import adapter.BaseSimpleViewHolder
import adapter.ListItem

object SecretDividerItem : ListItem() {
    override fun createViewHolder(view: View): BaseSimpleViewHolder<*> {
        return PlaceholderViewHolder(view)
    }

    override val layoutRes: Int = R.layout.item_secret_divider
}
