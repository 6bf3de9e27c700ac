/*
 * ViewSwitcher holding two TimerPart text children that changes its shown text by writing into the
 * hidden child and switching to it. The constructor adds both children, and addView rejects other
 * types and centres FrameLayout params. setText switches on every call, even when the text is
 * unchanged, so callers compare first against the current child's getText.
 */
package com.welteza.app.uiCore.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ViewSwitcher
import com.welteza.app.kz.R
import app.binding.TextRowBinding
import app.common.util.ViewUtils

class TimerPartSwitcher : ViewSwitcher {


    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        // The single-argument addView reaches the three-argument override below with default
        // layout params, which is where the centring is applied.
        addView(TimerPart(this.context))
        addView(TimerPart(this.context))
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        if (child !is TimerPart) {
            throw IllegalArgumentException("TimerPartSwitcher children must be instances of TimerPart")
        }

        // Only FrameLayout params get centre gravity. Any other params type passes through
        // unchanged.
        if(params is FrameLayout.LayoutParams) {
            params.gravity = Gravity.CENTER
        }
        return super.addView(child, index, params)
    }

    override fun getAccessibilityClassName(): CharSequence {
        return TimerPartSwitcher::class.java.name
    }

    fun setText(text: CharSequence?) {
        val nextView = nextView as TimerPart
        // There is no equality check here, so every call runs the transition.
        nextView.setText(text)
        showNext()
    }


    class TimerPart : FrameLayout {

        constructor(context: Context) : this(context, null, 0)

        constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
            val root = inflate(context, R.layout.widget_timer_part, this)
            binding = TextRowBinding.bind(root)
        }

        val binding: TextRowBinding

        /**
         * The result is never null: a missing text reads as an empty string, matching the empty
         * parts TimerParts passes in.
         */
        fun getText(): String = binding.label.text?.toString() ?: ""

        fun setText(text: CharSequence?) {
            ViewUtils.setText(binding.label, text)
        }
    }
}
