/*
 * Binds a sport header row in search results by showing the sport name, setting the row's top and
 * bottom margins from two item flags, and loading the sport's icon from the UI model found by
 * sport id. How the icon is tinted depends on the UI type set read from the injected environment.
 * The classic set uses a theme color at a fixed alpha. The modern and compact sets use the sport's
 * own color and opacity.
 */
package com.welteza.app.ui.common.viewHolder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.welteza.app.R
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.forUISettings.UITypeSet
import com.welteza.app.model.getUITypeSet
import com.welteza.app.ui.common.item.SearchedSportHeaderItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.uiCore.listCore.getDefaultPayloadKey
import com.welteza.app.util.bindAlpha
import com.welteza.app.util.bindBottomMargin
import com.welteza.app.util.bindImageView
import com.welteza.app.util.bindText
import com.welteza.app.util.bindTopMargin
import com.welteza.app.util.context
import com.welteza.app.util.findSportUIModelBySportId
import com.welteza.app.util.getColorFromAttr
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SearchedSportHeaderVH(view: View) : FlexibleViewHolder<SearchedSportHeaderItem>(view), KoinComponent {

    private val olimpAppEnvironment: OlimpAppEnvironment by inject()
    /**
     * Both margins are lazy because they need the view's context, and each is resolved only once
     * per holder, on its first bind.
     */
    private val normalMargin by lazy { context.resources.getDimensionPixelSize(R.dimen.normalSpace) }
    private val smallMargin by lazy { context.resources.getDimensionPixelSize(R.dimen.smallSpace) }

    private val sportName: TextView = view.findViewById(R.id.searched_sport_header_sport_name)
    private val sportIcon: ImageView = view.findViewById(R.id.searched_sport_header_sport_icon)

    override fun onBindViewHolder(item: SearchedSportHeaderItem, callback: FlexibleCallback, payloads: Map<Any, Any>) {
        // If the payload map holds a SearchedSportHeaderItem under the default key for this class,
        // it replaces the passed item; otherwise the passed item is used.
        val item = payloads[getDefaultPayloadKey(SearchedSportHeaderItem::class)] as? SearchedSportHeaderItem
            ?: item
        sportName.bindText(item.sport.name)

        // For example, isTopMarginNormal false gives the smallSpace margin, and needBottomMargin
        // false gives a bottom margin of 0. Both margins are set on every bind because holders are
        // reused for other rows.
        itemView.bindTopMargin(if (item.isTopMarginNormal) normalMargin else smallMargin)
        itemView.bindBottomMargin(if (item.needBottomMargin) smallMargin else 0)

        val sportUIModel = item.sport.id.findSportUIModelBySportId()
        sportIcon.bindImageView(sportUIModel.iconResId)

        // Each branch sets both alpha and color filter, so a holder reused for another sport never
        // keeps the previous sport's icon styling.
        when(olimpAppEnvironment.getUITypeSet()) {
            UITypeSet.CLASSIC -> {
                val iconColor = context.getColorFromAttr(R.attr.colorOnBackground)
                // In classic mode every sport icon shares the same theme color at 42% alpha
                // instead of a per-sport color.
                sportIcon.bindAlpha(0.42f)
                sportIcon.setColorFilter(iconColor)
            }
            UITypeSet.MODERN,UITypeSet.COMPACT -> {
                val colorInt: Int = sportUIModel.getColor(context)
                sportIcon.bindAlpha(sportUIModel.getIconFloatOpacity(context))
                sportIcon.setColorFilter(colorInt)
            }
        }
    }
}
