/*
 * A ViewSwitcher holding two children: a subtitle-only layout at index 0 and a title-plus-subtitle
 * layout at index 1. The show methods call showNext only when the other child is current; with
 * exactly two children, that toggles to the requested one. setData fills both children no matter
 * which is on screen, so a later switch shows current text. The private getters find each child
 * through currentView or nextView.
 */
package com.welteza.app.uiCore.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewSwitcher

import com.welteza.app.R
import com.welteza.app.util.bindText
import com.welteza.app.util.bindTextColor
import com.welteza.app.util.bindVisibility

class MatchTitleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ViewSwitcher(context, attrs) {

    init {
        // Both children share these params, filling the width and centered.
        val childLayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            .apply {
                gravity = Gravity.CENTER
            }

        // The same attrs are passed to both children.
        OnlySubtitle(context, attrs).also { addView(it, 0, childLayoutParams) }
        TitleAndSubtitle(context, attrs).also { addView(it, 1, childLayoutParams) }
    }

    /**
     * Any other child type fails with IllegalArgumentException. This applies to the init calls and
     * to children declared in XML alike.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        require(child is OnlySubtitle || child is TitleAndSubtitle) {
            "MatchTitleView children must be instances of TitleAndSubtitle or OnlySubtitle"
        }
        super.addView(child, index, params)
    }

    fun showOnlySubtitle() {
        if (currentView is OnlySubtitle) return
        // With two children, showNext lands on the other one.
        showNext()
    }

    fun showTitleAndSubtitle() {
        if (currentView is TitleAndSubtitle) return
        showNext()
    }

    fun setTitleColor(titleColor: Int) {
        getTitleAndSubtitle().setTitleColor(titleColor)
    }

    fun setData(onlySubtitle: String, title: String, subtitle: String) {
        getTitleAndSubtitle().setTitleAndSubtitle(title, subtitle)
        getOnlySubtitle().setSubtitle(onlySubtitle)
    }

    private fun getTitleAndSubtitle(): TitleAndSubtitle {
        // nextView is whichever child is not current here, so the cast holds while only these two
        // children exist.
        return (currentView as? TitleAndSubtitle) ?: nextView as TitleAndSubtitle
    }

    private fun getOnlySubtitle(): OnlySubtitle {
        return (currentView as? OnlySubtitle) ?: nextView as OnlySubtitle
    }

    // Accessibility
    override fun getAccessibilityClassName(): CharSequence {
        return MatchTitleView::class.java.name
    }

    private class TitleAndSubtitle @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
    ) : LinearLayout(context, attrs, defStyleAttr) {

        private val title: TextView
        private val subtitle: TextView

        init {
            inflate(context, R.layout.widget_match_info_title_2, this)

            // Orientation is set after inflating, so the inflated title and subtitle stack
            // vertically.
            orientation = VERTICAL
            title = findViewById<TextView>(R.id.title)!!
            subtitle = findViewById<TextView>(com.welteza.app.kz.R.id.subtitle)!!
        }

        fun setTitleAndSubtitle(title: String, subtitle: String) {
            // An empty string passes false to bindVisibility, independently for title and
            // subtitle.
            this.title.bindVisibility(title.length > 0)
            this.subtitle.bindVisibility(subtitle.length > 0)

            this.title.bindText(title)
            this.subtitle.bindText(subtitle)
        }

        fun setTitleColor(titleColor: Int) {
            title.bindTextColor(titleColor)
        }
    }

    private class OnlySubtitle @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
    ) : FrameLayout(context, attrs, defStyleAttr) {

        private val subtitle: TextView

        init {
            inflate(context, R.layout.widget_match_info_title_1, this)
            subtitle = findViewById<TextView>(com.welteza.app.kz.R.id.subtitle)!!
        }

        fun setSubtitle(subtitle: String) {
            // An empty string passes false to bindVisibility before the text is bound.
            this.subtitle.bindVisibility(subtitle.length > 0)
            this.subtitle.bindText(subtitle)
        }
    }
}
