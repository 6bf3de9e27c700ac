package app.result.holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import adapter.BaseSimpleViewHolder
import app.result.items.ResultItem
import com.welteza.app.kz.R
import com.welteza.app.util.bindImageView
import com.welteza.app.util.bindText
import com.welteza.app.util.createOnlyTimeFormatter
import com.welteza.app.util.findSportUIModelBySportId
import com.welteza.app.util.formatDate
import java.text.DateFormat

/** A results row: sport icon, start time, championship, teams and the score. */
class ResultViewHolder(view: View) : BaseSimpleViewHolder<ResultItem>(view) {

    private val sportImage = view.findViewById<ImageView>(R.id.sport_image)
    private val matchTime = view.findViewById<TextView>(R.id.match_time)
    private val commandsNames = view.findViewById<TextView>(R.id.commands_names)
    private val champAndMatchNames = view.findViewById<TextView>(R.id.champ_and_match_names)
    private val mainResult = view.findViewById<TextView>(R.id.main_result)

    /** One formatter per holder, reused on every bind. */
    private val sdf: DateFormat = createOnlyTimeFormatter()

    override fun bind(item: ResultItem, listener: Any?, payloads: HashMap<Any, Any>) {
        val match = item.match
        bindImageView(sportImage, findSportUIModelBySportId(match.sportId).iconResId)
        matchTime.bindText(formatDate(match.date, sdf))
        commandsNames.bindText("${match.team1Name} - ${match.team2Name}")
        // The championship's name over the teams (the results call names each match by its teams).
        champAndMatchNames.bindText(match.champName)
        // The results call hands the final score over as the match's comment (ResultsByDateContinuation).
        mainResult.bindText(match.matchInfo.comment)
    }
}
