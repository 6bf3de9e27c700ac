/*
 * Two-child ViewSwitcher that changes its sport name through the switcher's transition. The
 * constructor adds exactly two SportName children, then sets an initial name. setSportName writes
 * the new text into the hidden child and calls showNext, so the shown and hidden children trade
 * places on every change. addView accepts only SportName children, and the casts in setSportName
 * rely on that.
 */
package com.welteza.app.uiCore.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ViewSwitcher
import com.welteza.app.kz.R
import app.binding.SportNameBinding

class SportTitle : ViewSwitcher {


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        // Both children share one centred, match-parent params object, so they overlap exactly and
        // the switch happens in place.
        val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        layoutParams.gravity = Gravity.CENTER

        addView(SportName(context, attrs, 0), 0, layoutParams)
        addView(SportName(context, attrs, 0), 1, layoutParams)

        // In the layout editor a black background and sample text are shown. At runtime the empty
        // string is compared with the first child's text from the layout, and nothing switches if
        // they are equal.
        if (isInEditMode) {
            setBackgroundColor(Color.BLACK)
            setSportName("Sport name")
        } else {
            setSportName("")
        }
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        // Rejecting other child types keeps the casts to SportName in setSportName from failing.
        if (child !is SportName) {
            throw IllegalArgumentException("${SportTitle::class.java.name}" +
                    " children must be instances of ${SportName::class.java.name}")
        }

        return super.addView(child, index, params)
    }

    override fun getAccessibilityClassName(): CharSequence {
        return SportTitle::class.java.name
    }

    fun setSportName(sportName: String) {
        val currView = currentView as SportName
        // Setting the same text twice, for example "Tennis" then "Tennis", returns early on the
        // second call, so no transition runs.
        if (currView.binding.titleText.text?.toString() == sportName) {
            return
        }

        val nextView = nextView as SportName
        nextView.binding.titleText.text = sportName
        // After showNext, the child just written becomes current, and the next call writes into
        // the other one.
        showNext()
    }

    class SportName : FrameLayout {

        val binding: SportNameBinding

        constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
            val view = View.inflate(context, R.layout.widget_sport_title, this)
            // Because inflate was given this frame as root, the returned view is the frame itself,
            // and the binding is taken from it.
            binding = SportNameBinding.bind(view)
        }
    }
}
