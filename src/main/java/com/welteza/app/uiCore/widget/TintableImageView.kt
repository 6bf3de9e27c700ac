/*
 * Image view that stores a ColorStateList and applies the colour for its current drawable state as
 * a colour filter. In init, the list is read from the first entry of the styleable array and
 * applied at once. setColorFilter with a list stores it and applies it, and drawableStateChanged
 * re-applies it for stateful lists.
 */
package com.welteza.app.uiCore.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.navigation2.StyleableAttrIds

/**
 * Image view that applies its tint as a color filter matching the drawable state.
 */
class TintableImageView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : AppCompatImageView(context, attrs, defStyleAttr) {


    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)


    private var tint: ColorStateList? = null

    override fun drawableStateChanged() {
        super.drawableStateChanged()

        val tint = this.tint
        // Only stateful lists can change colour between states, so only they are re-applied. 0 is
        // used when no state in the list matches.
        if (tint != null && tint.isStateful) {
            setColorFilter(tint.getColorForState(drawableState, 0))
        }
    }

    fun setColorFilter(tint: ColorStateList) {
        this.tint = tint
        setColorFilter(tint.getColorForState(drawableState, 0))
    }

    init {
        if (attrs != null) {
            // defStyleAttr is passed so that a theme style can also supply the tint.
            val array = context.obtainStyledAttributes(attrs, StyleableAttrIds.tintableImageViewAttrs, defStyleAttr, 0)
            // Index 0 refers to the first attribute in tintableImageViewAttrs. The array is
            // recycled after that single read.
            tint = array.getColorStateList(0)
            tint?.let { setColorFilter(it) }
            array.recycle()
        }
    }
}
