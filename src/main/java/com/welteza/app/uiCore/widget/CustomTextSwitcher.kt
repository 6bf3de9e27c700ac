/*
 * Switches between two inflated text views: each new text is written into the hidden view, which
 * is then shown, so ViewSwitcher's in and out animations run on each change. The init block
 * creates both wrappers from the layout named by the styled attribute. addView refuses any other
 * kind of child, which is what lets setText and getCurrentPaint cast the current and next views.
 */
package com.welteza.app.uiCore.widget

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.ViewSwitcher
import com.welteza.app.kz.R
import app.navigation2.StyleableAttrIds
import app.common.util.ViewUtils

class CustomTextSwitcher(context: Context, attrs: AttributeSet?) : ViewSwitcher(context, attrs) {

    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, StyleableAttrIds.customTextSwitcher)
            // Index 0 of the styleable array selects the wrapper layout, and both children are
            // inflated from that same layout.
            val layoutId = a.getResourceId(0, R.layout.widget_edit_text_wrapper)

            val layoutParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            addView(TextViewWrapper(context, attrs, layoutId), 0, layoutParams)
            addView(TextViewWrapper(context, attrs, layoutId), 1, layoutParams)

            a.recycle()
        }
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        if (child is TextViewWrapper) {
            super.addView(child, index, params)
        } else {
            throw IllegalArgumentException(
                "${CustomTextSwitcher::class.java.name} children must be instances of ${TextViewWrapper::class.java.name}"
            )
        }
    }

    override fun getAccessibilityClassName(): CharSequence = CustomTextSwitcher::class.java.name

    fun getCurrentPaint(): Paint? = (currentView as? TextViewWrapper)?.textView?.paint

    fun setText(text: CharSequence?) {
        // Text equal to what is shown does nothing, so repeated calls don't start a switch
        // animation.
        if ((currentView as TextViewWrapper).textView.text == text) return

        ViewUtils.setText((nextView as TextViewWrapper).textView, text)

        showNext()
    }

    class TextViewWrapper(context: Context, attrs: AttributeSet?, layoutId: Int) :
        FrameLayout(context, attrs) {
        val textView: TextView

        init {
            inflate(context, layoutId, this)

            // The first child of the wrapper layout must be a TextView, otherwise this cast throws
            // a ClassCastException.
            textView = getChildAt(0) as TextView
        }
    }

}
