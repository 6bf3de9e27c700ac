/*
 * Timer display that takes a string, uses its first character as the hours part and its second as
 * the minutes part, and passes each to its own TimerPartSwitcher. A part is handed new text only
 * when it differs from the text its switcher currently shows. This avoids a transition, because
 * TimerPartSwitcher.setText switches on every call.
 */
package com.welteza.app.uiCore.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.welteza.app.kz.R
import app.binding.TimerBinding

class TimerParts : ConstraintLayout {


    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.widget_timer_parts, this)

        binding = TimerBinding.bind(this)
    }

    private val binding: TimerBinding

    fun setText(text: String) {
        // Only the first two characters are read, and a missing one becomes an empty string. "07"
        // gives hours "0" and minutes "7"; "7" gives hours "7" and minutes "".
        val hours = text.getOrNull(0)?.toString() ?: ""
        val minutes = text.getOrNull(1)?.toString() ?: ""

        /**
         * Only update a part when its text has changed.
         */
        val hoursTimer = binding.hoursTimer
        // The text is read from the currently shown child, because that child holds the last value
        // passed to this switcher.
        val hoursCurrentText = (hoursTimer.currentView as TimerPartSwitcher.TimerPart).getText()
        if (hoursCurrentText != hours) {
            hoursTimer.setText(hours)
        }

        val minutesTimer = binding.minutesTimer
        val minutesCurrentText = (minutesTimer.currentView as TimerPartSwitcher.TimerPart).getText()
        if (minutesCurrentText != minutes) {
            minutesTimer.setText(minutes)
        }
    }
}
