/*
 * Holds exactly two TitleWithChevron children so a new title can be switched in while the old one
 * stays on the other child. setTitle writes into the hidden child and then shows it. The cast
 * accessors rely on addView letting in only TitleWithChevron views.
 */
package com.welteza.app.uiCore.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ViewSwitcher

class TitleWithChevronSwitcher : ViewSwitcher {

    constructor(context: Context) : super(context) {
        // ViewSwitcher holds at most two children, so both constructors add exactly two.
        addView(TitleWithChevron(context))
        addView(TitleWithChevron(context))
    }

    // To be able to load the layout defined in XML, we must also
    // override the constructor that take a context and the
    // AttributeSet.
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        addView(TitleWithChevron(context))
        addView(TitleWithChevron(context))
    }

    /**
     * The other ViewGroup addView overloads pass through this one, so every child is checked and,
     * given FrameLayout params, centred.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        require(child is TitleWithChevron) {
            "TitleWithChevronSwitcher children must be instances of TitleWithChevron"
        }
        (params as? FrameLayout.LayoutParams)?.gravity = Gravity.CENTER
        super.addView(child, index, params)
    }

    fun setTitle(title: String) {
        // The text is set before showNext, so the child that becomes visible already shows the new
        // title.
        nextLiveMatchTitle().setTitle(title)
        showNext()
    }

    fun currentLiveMatchTitle(): TitleWithChevron {
        // The cast holds because addView admits only TitleWithChevron children.
        return currentView as TitleWithChevron
    }

    fun nextLiveMatchTitle(): TitleWithChevron {
        return nextView as TitleWithChevron
    }

    /**
     * Accessibility services see this class name rather than the ViewSwitcher one.
     */
    override fun getAccessibilityClassName(): CharSequence {
        return TitleWithChevronSwitcher::class.java.name
    }
}
