/*
 * Binds the favourites list's loading row and adds nothing to the base holder.
 */
package com.welteza.app.ui.favouritesFlow.viewHolder

import android.view.View
import com.welteza.app.ui.favouritesFlow.item.FavouriteMatchLoadItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class FavouriteMatchLoadVH(view: View) : FlexibleViewHolder<FavouriteMatchLoadItem>(view)
