/*
 * A constraint layout that inflates a title text and a chevron image and exposes only reading and
 * writing the title text.
 */
package com.welteza.app.uiCore.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.welteza.app.R
import com.welteza.app.util.bindText
import com.welteza.app.util.get

class TitleWithChevron @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val title: TextView
    private val chevron: ImageView

    init {
        inflate(context, R.layout.widget_title_with_chevron, this)

        title = findViewById<TextView>(R.id.title)!!
        chevron = findViewById<ImageView>(R.id.chevron)!!
    }

    fun setTitle(title: String?) {
        this.title.bindText(title)
    }

    fun getTitle(): String {
        // The safe call and get() turn the possibly null text into a non-null String for callers.
        return title.text?.toString().get()
    }
}
