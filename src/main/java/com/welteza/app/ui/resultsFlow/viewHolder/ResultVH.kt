/*
 * Binds one match result into its list row and reports taps on the row. Views are looked up once
 * at construction, and a single click listener is installed in init. Each bind then stores the
 * current callback and Result in fields that the listener reads later. The sport icon comes from
 * the sport id, and the match time is formatted with a time-only formatter created per holder.
 */
package com.welteza.app.ui.resultsFlow.viewHolder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.welteza.app.R
import com.welteza.app.model.Result
import com.welteza.app.ui.resultsFlow.event.ResultsClick
import com.welteza.app.ui.resultsFlow.item.ResultItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.uiCore.listCore.defaultPayloadKey
import com.welteza.app.util.bindImageView
import com.welteza.app.util.bindText
import com.welteza.app.util.createOnlyTimeFormatter
import com.welteza.app.util.findSportUIModelBySportId
import com.welteza.app.util.formatDate
import com.welteza.app.util.setDebounceOnClickListener
import java.text.DateFormat

class ResultVH(view: View) : FlexibleViewHolder<ResultItem>(view) {

    private val sportImage = view.findViewById<ImageView>(R.id.sport_image)
    private val matchTime = view.findViewById<TextView>(R.id.match_time)
    private val commandsNames = view.findViewById<TextView>(R.id.commands_names)
    private val champAndMatchNames = view.findViewById<TextView>(R.id.champ_and_match_names)
    private val mainResult = view.findViewById<TextView>(R.id.main_result)

    private val sdf: DateFormat = createOnlyTimeFormatter()

    private var resultsClick: ResultsClick? = null

    private var result: Result? = null

    init {
        itemView.setDebounceOnClickListener {
            // Taps before the first bind, or when the list's callback is not a ResultsClick, are
            // ignored.
            val resultsClick = resultsClick ?: return@setDebounceOnClickListener
            val result = result ?: return@setDebounceOnClickListener

            resultsClick.resultClicked(result)
        }
    }

    override fun onBindViewHolder(
        item: ResultItem,
        callback: FlexibleCallback,
        payloads: Map<Any, Any>
    ) {
        // A ResultItem found in the payloads under this class's default key takes precedence over
        // the item argument for everything bound below.
        val item = payloads[ResultItem::class.defaultPayloadKey] as? ResultItem ?: item

        this.resultsClick = callback as? ResultsClick

        this.result = item.result

        bindImageView(sportImage, findSportUIModelBySportId(item.result.sportId).iconResId)

        matchTime.bindText(formatDate(item.result.date, sdf))
        commandsNames.bindText(item.result.teamsNames)
        champAndMatchNames.bindText(item.result.champAndMatchNames)
        mainResult.bindText(item.result.mainResult)
    }
}
