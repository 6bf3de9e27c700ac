/*
 * Shared view holder for a sport row with an icon, a name, a top divider and a checkbox. A click
 * on the row or on the checkbox reports the bound sport to the list callback. Subclasses call
 * onCommonBind from their own bind to store the sport and the callback and fill the shared views,
 * then set the icon themselves.
 */
package com.welteza.app.ui.velriTixFlow.viewHolder

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.welteza.app.R
import com.welteza.app.model.Sport
import com.welteza.app.ui.common.event.SportClick
import com.welteza.app.ui.velriTixFlow.item.ConfigurableSportItem
import com.welteza.app.uiCore.DebounceOnClickListener
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.util.bindChecked
import com.welteza.app.util.bindText
import com.welteza.app.util.bindVisibility

abstract class ConfigurableSportVH<T : ConfigurableSportItem>(view: View) : FlexibleViewHolder<T>(view) {

    /**
     * Null until the first onCommonBind; clicks before that do nothing.
     */
    private var sport: Sport? = null
    private var sportClick: SportClick? = null

    protected val sportImage: ImageView = view.findViewById(R.id.sport_image)
    private val topDivider: View = view.findViewById(R.id.top_divider)
    private val sportName: TextView = view.findViewById(R.id.sport_name)
    private val sportChecked: CheckBox = view.findViewById(R.id.sport_checked)

    /**
     * One debounced listener serves both views. It reads the fields at click time, so after the
     * holder is recycled it reports the sport that was bound most recently.
     */
    private val click = DebounceOnClickListener({
        val sport = sport
        if (sport != null) {
            sportClick?.sportClicked(sport)
        }
    })

    init {
        itemView.setOnClickListener(click)
        // The checkbox uses the same handler as the row, so both taps report the sport in the same
        // way.
        sportChecked.setOnClickListener(click)
    }

    fun onCommonBind(item: ConfigurableSportItem, callback: FlexibleCallback) {
        sport = item.sport
        // A callback that does not implement SportClick becomes null, and clicks are then ignored.
        sportClick = callback as? SportClick

        // Only the row marked as first shows the top divider.
        topDivider.bindVisibility(item.isFirst)
        sportName.bindText(item.sport.name)
        // The checked state comes from item.filtered and is set on every bind, so a recycled row
        // does not keep the previous row's state.
        sportChecked.bindChecked(item.filtered)
    }

}
