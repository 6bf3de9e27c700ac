/*
 * Tab view with a badge count and a title held in two labels, only one of which is visible. The
 * constructor inflates and binds the layout, clears the badge, and sets title visibility for the
 * current selection state. After that, setSelected keeps the labels in step. badgeNumber formats
 * the count against maxValue, and setting maxValue formats it again.
 */
package com.welteza.app.uiCore.widget

import android.content.res.ColorStateList
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.welteza.app.kz.R
import app.binding.LabelRowBinding
import app.common.util.ViewUtils

class TabWithBadge : ConstraintLayout {


    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleInt: Int) : super(context, attributeSet, defStyleInt) {
        inflate(this.context, R.layout.widget_tab_with_badge, this)

        // The binding must be assigned before the badgeNumber setter runs, because the setter
        // writes to leftLabel.
        this.binding = LabelRowBinding.bind(this)
        // Going through the setter with null clears the badge label to an empty string.
        this.badgeNumber = null
        setTitleSelected(isSelected)
    }


    private val binding: LabelRowBinding
    var badgeNumber: Int? = null
        set(value) {
            field = value
            binding.leftLabel.text = if (value == null) {
                ""
            } else {
                // With maxValue 99, a value of 150 shows "99+" and a value of 99 shows "99". Only
                // values above the limit get the suffix.
                if (value > maxValue) {
                    "$maxValue+"
                } else {
                    value.toString()
                }
            }
        }


    /**
     * By default, the limit is never reached, so the "+" suffix is not shown.
     */
    var maxValue: Int = Int.MAX_VALUE
        set(value) {
            field = value
            // Assigning the property to itself runs its setter again, so a badge showing "150"
            // turns into "99+" once maxValue becomes 99.
            badgeNumber = badgeNumber
        }


    fun setVisibleBadge(visible: Boolean) {
        if (visible) {
            binding.leftLabel.visibility = View.VISIBLE
        } else {
            // GONE hides only the badge label. Its text is kept, so making it visible again shows
            // the last formatted value.
            binding.leftLabel.visibility = View.GONE
        }
    }


    fun setTitleRes(@StringRes titleResId: Int) {
        // Both labels get the same title, since selection decides which one is visible.
        val title = resources.getString(titleResId)
        binding.rightLabel.text = title
        binding.centerLabel.text = title
    }


    /**
     * Sets the title and, when given, the text colours of both title labels.
     */
    fun bind(@StringRes titleResId: Int, textColors: ColorStateList?) {
        setTitleRes(titleResId)
        if (textColors != null) {
            binding.rightLabel.setTextColor(textColors)
            binding.centerLabel.setTextColor(textColors)
        }
    }


    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)

        setTitleSelected(selected)
    }


    private fun setTitleSelected(selected: Boolean) {
        // When selected, rightLabel shows and centerLabel hides; when not selected, the reverse.
        // INVISIBLE keeps both labels' space reserved, so toggling selection does not shift the
        // layout.
        ViewUtils.setVisibility(if (selected) View.VISIBLE else View.INVISIBLE, binding.rightLabel)
        ViewUtils.setVisibility(if (!selected) View.VISIBLE else View.INVISIBLE, binding.centerLabel)
    }

}
