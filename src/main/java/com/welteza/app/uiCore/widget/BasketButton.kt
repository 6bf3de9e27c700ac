/*
 * Card-shaped widget that shows a stake count and briefly reveals an express coefficient panel.
 * Every constructor ends in the three-argument one, which inflates the layout into this card and
 * caches the three views that the setters write to. setExpressCoef expands the panel, sets the
 * text and posts a delayed collapse on this view, so the panel shows for a fixed time after each
 * call.
 */
package com.welteza.app.uiCore.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.welteza.app.R
import com.welteza.app.util.bindText
import com.welteza.app.util.hideOutInCenterView
import net.cachapa.expandablelayout.ExpandableLayout

class BasketButton : CardView {

    private val stakesCount: TextView
    private val expressCoef: TextView
    private val expressCoefContainer: ExpandableLayout

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        View.inflate(context, R.layout.widget_basket_button, this)

        // The !! makes construction throw if the inflated layout lacks any of these ids, so the
        // setters never deal with null views.
        stakesCount = findViewById<TextView>(R.id.stakes_count_value)!!
        expressCoef = findViewById<TextView>(R.id.express_coef_value)!!
        expressCoefContainer = findViewById<ExpandableLayout>(R.id.express_coef_container)!!

        hideOutInCenterView()
    }

    fun setExpressCoef(s: String) {
        expressCoefContainer.expand(true)
        expressCoef.bindText(s)
        // The collapse runs EXPRESS_COEF_DURATION milliseconds, that is 3000, after this call, on
        // the view's message queue.
        postDelayed({
            expressCoefContainer.collapse(true)
        }, EXPRESS_COEF_DURATION.toLong())
    }

    fun setStakesCount(s: String) {
        stakesCount.bindText(s)
    }

    /**
     * The number is shown as it is, with no clamping, so -1 is shown as "-1".
     */
    fun setStakesCount(count: Int) {
        stakesCount.bindText(count.toString())
    }

    private companion object {
        const val EXPRESS_COEF_DURATION = 3000
    }
}
