/*
 * Binds a sport row whose icon is tinted with a color taken from the sport's UI model. The common
 * part is bound first, from the bound item or from a newer LineSportColoredItem found in the
 * payloads. The icon resource, color filter and opacity then come from the model looked up by
 * sport id.
 */
package com.welteza.app.ui.telteTix.sports.viewHolder

import android.view.View
import com.welteza.app.ui.telteTix.sports.item.LineSportColoredItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.getDefaultPayloadKey
import com.welteza.app.util.bindAlpha
import com.welteza.app.util.bindImageView
import com.welteza.app.util.context
import com.welteza.app.util.findSportUIModelBySportId

class LineSportColoredVH(
    view: View
) : LineSportAbstractVH<LineSportColoredItem>(view) {

    override fun onBindViewHolder(
        item: LineSportColoredItem,
        callback: FlexibleCallback,
        payloads: Map<Any, Any>,
    ) {
        var safeItem = item

        // check payloads
        (payloads[getDefaultPayloadKey(LineSportColoredItem::class)] as? LineSportColoredItem)?.let {
            safeItem = it
        }

        // call common bind
        onCommonBind(safeItem, callback, payloads)

        // call individual bind
        val sportUIModel = findSportUIModelBySportId(item.sport.id)

        bindImageView(sportImage, sportUIModel.iconResId)
        sportImage.setColorFilter(sportUIModel.getColor(context))
        // An active row uses the model's icon opacity, and an inactive row uses a fixed 0.42.
        sportImage.bindAlpha(if (item.active) sportUIModel.getIconFloatOpacity(context) else 0.42f)
    }
}
