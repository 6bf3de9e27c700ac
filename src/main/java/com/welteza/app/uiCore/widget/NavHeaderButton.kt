/*
 * A CardView nav button with an icon, a label and a small badge. The icon and label are set from
 * optional XML attributes when the view is built. Selection state is forwarded to the icon and
 * label so their state-based resources follow the card. Badge visibility is toggled from outside
 * through setVisibleBadgeMini.
 */
package com.welteza.app.uiCore.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.welteza.app.R
import com.welteza.app.util.getStringSafety

class NavHeaderButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    private val text: TextView
    private val image: ImageView
    private val miniBadge: View

    init {
        inflate(context, R.layout.widget_nav_header_button, this)

        text = findViewById<TextView>(R.id.text)!!
        image = findViewById<ImageView>(R.id.image)!!
        miniBadge = findViewById<View>(R.id.badge_mini)!!

        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.NavHeaderButton)

            // -1 marks a missing attribute, which leaves the image as the inflated layout defines
            // it.
            typedArray.getResourceId(0, -1)
                .takeIf { it != -1 }
                ?.let { image.setImageDrawable(ContextCompat.getDrawable(context, it)) }

            // The label is taken from a string resource id through getStringSafety, not from a
            // literal attribute value.
            typedArray.getResourceId(1, -1)
                .takeIf { it != -1 }
                ?.let { text.text = context.getStringSafety(it) }

            typedArray.recycle()
        }
    }

    /**
     * Forwarding the state lets the text and image match the card's selected state.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        text.isSelected = selected
        image.isSelected = selected
    }

    /**
     * Hidden uses GONE, so the badge takes no layout space.
     */
    fun setVisibleBadgeMini(isVisible: Boolean) {
        if (isVisible) {
            miniBadge.visibility = View.VISIBLE
        } else {
            miniBadge.visibility = View.GONE
        }
    }
}
