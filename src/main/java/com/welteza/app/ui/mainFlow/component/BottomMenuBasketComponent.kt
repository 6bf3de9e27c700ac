/*
 * Keeps the basket floating button and a spacer view in step with the basket count. On
 * construction it observes the count LiveData, writes the count onto the button, and shows the
 * button only when the count is positive and not locked. Showing or hiding also resizes the spacer
 * to the FAB width with a short animated transition, or just toggles its visibility when no
 * Resources were given. lock and unlock let an outside owner force the button hidden, and unlock
 * restores the state from the current count.
 */
package com.welteza.app.ui.mainFlow.component

import android.content.res.Resources
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.welteza.app.R
import com.welteza.app.repository.BasketInformant
import com.welteza.app.ui.basketFlow.BasketDialog
import com.welteza.app.uiCore.widget.BasketFAB
import com.welteza.app.util.bindVisibility
import com.welteza.app.util.setDebounceOnClickListener

class BottomMenuBasketComponent(
    resources: Resources?,
    lifecycleOwner: LifecycleOwner,
    private val basketInformant: BasketInformant,
    private val basketButton: BasketFAB,
    private val helpViewRoot: ConstraintLayout,
    private val helpView: View
) {
    /**
     * Null only when no Resources were passed, which switches show and hide from width changes to
     * plain visibility toggling.
     */
    private val cachedWidth = resources?.getDimensionPixelSize(R.dimen.fab_size_with_margins)
    private var locked = false

    init {
        basketInformant.basketCountLiveData().observe(lifecycleOwner, Observer {
            // Null counts are skipped, leaving the button and spacer as they were.
            if (it == null) return@Observer

            basketButton.count = it

            // A zero count hides even when unlocked, and a lock hides whatever the count; for
            // example, a count of 3 while locked stays hidden.
            when {
                it == 0 -> hide()
                locked -> hide()
                else -> show()
            }
        })
    }

    fun setOnBasketButtonClickListener(fragmentManager: FragmentManager) {
        basketButton.setDebounceOnClickListener {
            BasketDialog.show(
                fragmentManager,
                basketInformant.basketCount() > 1
            )
        }
    }

    private fun show() {
        basketButton.show()
        if (cachedWidth == null) {
            helpView.bindVisibility(true)
        } else {
            changeHelpWidth(cachedWidth)
        }
    }

    private fun hide() {
        basketButton.hide()
        if (cachedWidth == null) {
            helpView.bindVisibility(false)
        } else {
            // Shrinks the spacer to one pixel instead of changing its visibility.
            changeHelpWidth(1)
        }
    }

    private fun changeHelpWidth(width: Int) {
        val layoutParams = helpView.layoutParams
        layoutParams.width = width
        helpView.layoutParams = layoutParams
        // The set is cloned after the new width is assigned, then reapplied inside a 100 ms
        // delayed transition so the width change animates.
        val set = ConstraintSet()
        set.clone(helpViewRoot)
        val transition = AutoTransition()
        transition.duration = 100
        TransitionManager.beginDelayedTransition(helpViewRoot, transition)
        set.applyTo(helpViewRoot)
    }

    fun lock() {
        locked = true
        hide()
    }

    fun unlock() {
        locked = false
        // Reads the count directly instead of waiting for the LiveData, so the button reappears at
        // once after unlocking.
        if (basketInformant.basketCount() > 0) {
            show()
        } else {
            hide()
        }
    }
}
