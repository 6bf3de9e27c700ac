/*
 * Sets a sport header's name and icon from a Sport and its UI model. Two special ids get fixed
 * string-resource labels from SportLabels. Any other sport shows its own name, optionally with
 * each space turned into a line break.
 */
package app.ui.card

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.common.util.setImageResId
import app.common.util.setTextWrapper
import app.drive.Sport
import com.welteza.app.model.SportUIModel
import com.welteza.app.model.textWrapper.toTextWrapper

/**
 * Helper class for binding sport header views (name and icon).
 */
class SportHeaderBinder(
    nameTextView: AppCompatTextView,
    iconImageView: AppCompatImageView,
    useLineBreaks: Boolean
) {

    private val nameView: TextView = nameTextView
    private val iconView: ImageView = iconImageView

    private val labels = SportLabels(useLineBreaks)

    /**
     * Binds sport header information (name, icon).
     */
    fun bind(sport: Sport, sportModel: SportUIModel) {
        nameView.setTextWrapper(
            when (sport.id) {
                -20199 -> labels.allLabel
                // The special ids take precedence over the name, and useLineBreaks is ignored for
                // them.
                0 -> labels.otherLabel
                else -> sport.name.let {
                    // Each space becomes a newline, so "Table tennis" renders on two lines; a
                    // double space leaves an empty line.
                    if (labels.useLineBreaks) it.replace(" ", "\n").toTextWrapper()
                    else it.toTextWrapper()
                }
            }
        )
        // The icon is set on every bind, whichever name branch ran.
        iconView.setImageResId(sportModel.iconResId)
    }
}
