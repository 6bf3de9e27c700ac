/*
 * View holder for SportLoadItem rows that adds no binding logic of its own.
 */
package app.sport.adapter

import android.view.View
import app.line.items.SportLoadItem
import adapter.BaseSimpleViewHolder
class SportEmptyViewHolder(view: View) : BaseSimpleViewHolder<SportLoadItem>(view)
