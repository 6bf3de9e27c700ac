/*
 * Fills one search-result row from a BaseMatch: a date label, the championship name, the match
 * name, and a live marker whose visibility follows isLive. The three formatters are created once
 * in the object and reused by every bind call.
 */
package com.welteza.app.ui.common.other

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.welteza.app.R
import com.welteza.app.model.BaseMatch
import com.welteza.app.util.DateUtils
import com.welteza.app.util.bindText
import com.welteza.app.util.bindVisibility
import com.welteza.app.util.createFullDateTimeFormatter
import com.welteza.app.util.createOnlyDateFormatter
import com.welteza.app.util.createOnlyTimeFormatter
import com.welteza.app.util.formatDate
import com.welteza.app.util.getStringSafety

object SearchedMatchBinder {

    private val dateTimeSDF = createFullDateTimeFormatter()
    private val onlyTimeSDF = createOnlyTimeFormatter()
    private val onlyDateSDF = createOnlyDateFormatter()

    fun bind(
        viewHolder: RecyclerView.ViewHolder,
        dateTextView: TextView,
        champNameTextView: TextView,
        matchNameTextView: TextView,
        liveIconView: View,
        match: BaseMatch
    ) {
        val dateString = match.date
        dateTextView.bindText(
            when {
                // Today is tested before tomorrow, so a date that counts as today never reaches
                // the tomorrow branch. Both near-term cases show a localized prefix plus only the
                // time, and the day is judged with the date-only formatter. Any other date gets
                // the full date-time format.
                DateUtils.isToday(dateString, onlyDateSDF) -> {
                    "${viewHolder.getStringSafety(R.string.today_in)} ${dateString.formatDate(onlyTimeSDF)}"
                }

                DateUtils.isTomorrow(dateString, onlyDateSDF) -> {
                    "${viewHolder.getStringSafety(R.string.tomorrow_in)} ${dateString.formatDate(onlyTimeSDF)}"
                }

                else -> {
                    dateString.formatDate(dateTimeSDF)
                }
            }
        )
        champNameTextView.bindText(match.champName)
        matchNameTextView.bindText(match.name)
        liveIconView.bindVisibility(match.isLive)
    }
}
