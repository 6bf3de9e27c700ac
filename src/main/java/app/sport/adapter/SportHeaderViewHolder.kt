/*
 * View holder for SportLoadHeaderItem rows with no binding logic of its own.
 */
package app.sport.adapter

import android.view.View
import app.line.items.SportLoadHeaderItem
import adapter.BaseSimpleViewHolder
class SportHeaderViewHolder(view: View) : BaseSimpleViewHolder<SportLoadHeaderItem>(view)
