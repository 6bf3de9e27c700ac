/*
 * Keeps the floating basket button in step with the basket. It observes the count and express
 * coefficient live data for the given lifecycle, and shows the button only while the count is
 * positive and the component is not locked. The lock flag is set by lock and unlock and is also
 * read by the count observer, so count updates that arrive while locked keep the button hidden.
 * The click handler is attached separately through setOnBasketButtonClickListener.
 */
package com.welteza.app.ui.mainFlow.component

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.welteza.app.repository.BasketInformant
import com.welteza.app.ui.basketFlow.BasketDialog
import com.welteza.app.uiCore.widget.BasketButton
import com.welteza.app.util.hideOutInCenterView
import com.welteza.app.util.setDebounceOnClickListener
import com.welteza.app.util.showOutOfCenterView

class BurgerMenuBasketComponent(
    lifecycleOwner: LifecycleOwner,
    private val basketInformant: BasketInformant,
    private val basketButton: BasketButton,
) {
    /**
     * True between lock() and unlock(); the count observer checks it so that a new count cannot
     * reshow the button while locked.
     */
    private var locked = false

    init {
        // Null counts are ignored. The badge number is set before visibility is decided, so even a
        // hidden button holds the latest count: 0 hides it, and a positive count shows it unless
        // locked.
        basketInformant.basketCountLiveData().observe(lifecycleOwner, Observer { count ->
            if (count == null) return@Observer
            basketButton.setStakesCount(count)
            if (count == 0) {
                basketButton.hideOutInCenterView(true)
            } else {
                if (locked) {
                    basketButton.hideOutInCenterView(true)
                } else {
                    basketButton.showOutOfCenterView(true)
                }
            }
        })

        basketInformant.expressCoefficientLiveData().observe(lifecycleOwner, Observer { expressCoef ->
            if (expressCoef == null) return@Observer
            basketButton.setExpressCoef(expressCoef)
        })
    }

    fun setOnBasketButtonClickListener(fragmentManager: FragmentManager) {
        // The count is read at click time, not when the listener is registered, so the starting
        // tab follows the basket as it is when tapped.
        basketButton.setDebounceOnClickListener {
            // With more than one bet in the basket the dialog opens on the express tab.
            BasketDialog.show(fragmentManager, startFromExpress = (basketInformant.basketCount() > 1))
        }
    }

    fun lock(animated: Boolean = true) {
        locked = true
        basketButton.hideOutInCenterView(animated)
    }

    fun unlock(animated: Boolean = true) {
        locked = false
        // Visibility is rebuilt from the current basket count rather than the last observed value,
        // so an empty basket leaves the button hidden after unlocking.
        if (basketInformant.basketCount() > 0) {
            basketButton.showOutOfCenterView(animated)
        } else {
            basketButton.hideOutInCenterView(animated)
        }
    }
}
