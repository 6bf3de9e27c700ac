/*
 * Compound view that shows a title and a subtitle and hides either one when its text is empty.
 * Each setter writes its text first and then calls invalidateVisibilities, so visibility always
 * follows the current contents.
 */
package com.welteza.app.uiCore.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.welteza.app.R
import com.welteza.app.util.bindText
import com.welteza.app.util.bindVisibility
import com.welteza.app.util.hasText

class TitleWithSubtitle @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val title: TextView
    private val subtitle: TextView

    init {
        inflate(context, R.layout.widget_title_with_subtitle, this)
        title = findViewById<TextView>(R.id.title)!!
        subtitle = findViewById<TextView>(com.welteza.app.kz.R.id.subtitle)!!
    }

    fun setTitle(title: String) {
        this.title.bindText(title)
        invalidateVisibilities()
    }

    fun setTitle(@StringRes resId: Int) {
        this.title.bindText(resId)
        invalidateVisibilities()
    }

    fun setSubtitle(subtitle: String) {
        this.subtitle.bindText(subtitle)
        invalidateVisibilities()
    }

    fun setSubtitle(@StringRes resId: Int?) {
        bindText(this.subtitle, resId)
        invalidateVisibilities()
    }

    /**
     * Checks both views, not only the one just changed, so one call keeps the pair consistent
     * whichever setter ran.
     */
    private fun invalidateVisibilities() {
        title.bindVisibility(title.hasText())
        subtitle.bindVisibility(subtitle.hasText())
    }
}
