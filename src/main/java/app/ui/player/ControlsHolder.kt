/*
 * Wraps one control's root, label, icon and optional separator. It can check whether the label
 * fits a width, and it toggles visibility as a group.
 */
package app.ui.player

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import kotlin.math.roundToInt

class ControlsHolder(
    val root: View,
    label: AppCompatTextView,
    icon: AppCompatImageView,
    val separator: View?,
    val paddingWidth: Int,
) {

    val label: TextView = label
    val icon: ImageView = icon

    /**
     * The label is measured as text width rounded to the nearest pixel, plus paddingWidth. A null
     * text counts as empty. Example: a width of 80.4 rounds to 80, and with padding 16 the total
     * of 96 fits a width of 96.
     */
    fun fitsWithin(width: Int): Boolean =
        label.paint.measureText(label.text?.toString() ?: "").roundToInt() + paddingWidth <= width

    /**
     * The root and icon are always shown; the flags decide only the label and separator.
     */
    fun show(label: Boolean, separator: Boolean) {
        this.root.visibility = View.VISIBLE
        this.label.visibility = if (label) View.VISIBLE else View.GONE
        this.icon.visibility = View.VISIBLE
        this.separator?.visibility = if (separator) View.VISIBLE else View.GONE
    }

    fun hide() {
        root.visibility = View.GONE
        label.visibility = View.GONE
        icon.visibility = View.GONE
        separator?.visibility = View.GONE
    }

}
