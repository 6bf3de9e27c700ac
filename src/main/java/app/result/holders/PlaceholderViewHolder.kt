package app.result.holders

import android.view.View
import adapter.BaseSimpleViewHolder
import adapter.ListItem

/**
 * Shows its layout as it is (a divider row); nothing to bind.
 */
class PlaceholderViewHolder(view: View) : BaseSimpleViewHolder<ListItem>(view)
