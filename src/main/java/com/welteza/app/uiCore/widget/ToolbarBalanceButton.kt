/*
 * Toolbar button that shows a balance string over a fixed background drawable. The constructor
 * inflates and binds the layout and sets the background, and setBalance writes the given text into
 * the title label.
 */
package com.welteza.app.uiCore.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.welteza.app.kz.R
import app.binding.TextOverlayBinding
import app.common.util.ViewUtils

class ToolbarBalanceButton : ConstraintLayout {

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, @AttrRes defStyleAttr: Int) : super(context,
            attributeSet, defStyleAttr) {
        inflate(context, R.layout.widget_toolbar_balance_button, this)
        binding = TextOverlayBinding.bind(this)
        // This runs after the super constructor has applied XML attributes, so it replaces any
        // background set in the layout.
        setBackgroundResource(R.drawable.background_toolbar_balance_button)
    }


    private val binding: TextOverlayBinding


    /**
     * The value is shown exactly as given; no number formatting happens here.
     */
    fun setBalance(value: String) {
        ViewUtils.setText(binding.titleText, value)
    }

}
