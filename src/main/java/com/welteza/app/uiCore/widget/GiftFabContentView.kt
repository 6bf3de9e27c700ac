package com.welteza.app.uiCore.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.welteza.app.kz.R
import fab.FabContentView

/**
 * The content of the floating button while a new bonus waits: a gift icon, shown when the button
 * is expanded and faded out when it is not.
 */
class GiftFabContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr), FabContentView {

    override val view get() = this

    init {
        setImageResource(R.drawable.ic_gift)
        scaleType = ScaleType.CENTER_INSIDE
    }

    override fun setExpanded(expanded: Boolean) {
        animate().alpha(if (expanded) 1f else 0f).setDuration(EXPAND_DURATION).start()
    }

    private companion object {
        const val EXPAND_DURATION = 200L
    }
}
