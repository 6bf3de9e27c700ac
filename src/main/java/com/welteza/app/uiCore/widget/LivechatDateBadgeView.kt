/*
 * LivechatDateBadgeView is a FrameLayout that inflates a small badge layout and passes date text
 * to its single TextView.
 */
package com.welteza.app.uiCore.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.welteza.app.R
import com.welteza.app.util.bindText

class LivechatDateBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val textView: TextView

    init {
        inflate(context, R.layout.widget_livechat_date_badge, this)
        textView = findViewById<TextView>(R.id.livechat_date_badge_text_view)!!
    }

    /**
     * A null value is handed to bindText unchanged.
     */
    fun setText(text: CharSequence?) {
        textView.bindText(text)
    }
}
