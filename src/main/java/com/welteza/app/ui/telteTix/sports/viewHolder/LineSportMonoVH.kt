/*
 * Binds a sport row whose icon is drawn in a single theme color instead of a per-sport color. The
 * common part is bound first, from the bound item or from a newer LineSportMonoItem found in the
 * payloads. Only the icon resource and its opacity then come from the sport's UI model.
 */
package com.welteza.app.ui.telteTix.sports.viewHolder

import android.view.View
import com.welteza.app.R
import com.welteza.app.ui.telteTix.sports.item.LineSportMonoItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.getDefaultPayloadKey
import com.welteza.app.util.bindAlpha
import com.welteza.app.util.bindImageView
import com.welteza.app.util.context
import com.welteza.app.util.findSportUIModelBySportId
import com.welteza.app.util.getColorFromAttr

class LineSportMonoVH(
    view: View
) : LineSportAbstractVH<LineSportMonoItem>(view) {

    init {
        // The tint is set once, when the holder is created, from the theme's colorOnBackground.
        // onBindViewHolder here never sets it again, so it stays the same across rebinds.
        sportImage.setColorFilter(context.getColorFromAttr(R.attr.colorOnBackground))
    }

    override fun onBindViewHolder(
        item: LineSportMonoItem,
        callback: FlexibleCallback,
        payloads: Map<Any, Any>,
    ) {
        var safeItem = item

        // check payloads
        (payloads[getDefaultPayloadKey(LineSportMonoItem::class)] as? LineSportMonoItem)?.let {
            safeItem = it
        }

        // call common bind
        onCommonBind(safeItem, callback, payloads)

        // call individual bind
        val sportUIModel = findSportUIModelBySportId(item.sport.id)

        bindImageView(sportImage, sportUIModel.iconResId)
        // An active row's icon is drawn at 0.42 opacity, and an inactive row's at 0.2.
        sportImage.bindAlpha(if (item.active) 0.42f else 0.2f)
    }
}
