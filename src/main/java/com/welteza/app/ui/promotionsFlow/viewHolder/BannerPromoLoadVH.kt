/*
 * View holder for the loading placeholder; it adds no fields or binding of its own.
 */
package com.welteza.app.ui.promotionsFlow.viewHolder

import android.view.View
import com.welteza.app.ui.promotionsFlow.item.BannerPromoLoadItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class BannerPromoLoadVH(view: View) : FlexibleViewHolder<BannerPromoLoadItem>(view)
