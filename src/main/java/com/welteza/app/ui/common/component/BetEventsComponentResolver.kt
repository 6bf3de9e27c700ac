/*
 * Applies a BetEventsComponent's streams to a bet dialog. Focus requests and messages go to the
 * bet controller's amount field. The lock flag blocks cancelling and toggles a lock overlay view
 * through bindVisibility. The owner calls observeChanges once it has a LifecycleOwner.
 */
package com.welteza.app.ui.common.component

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.welteza.app.model.Event
import com.welteza.app.ui.common.component.betController.BetControllerView
import com.welteza.app.util.bindVisibility

class BetEventsComponentResolver(
        private val dialogFragment: DialogFragment,
        private val lockView: View,
        private val betControllerView: BetControllerView,
) {

    init {
        // Пустой слушатель делает view кликабельным, и оно перехватывает нажатия
        lockView.setOnClickListener {
            // пусто, но слушатель нужен
        }
    }

    /**
     * Each observer returns early on a null value, so only real events reach the views.
     */
    fun observeChanges(lifecycleOwner: LifecycleOwner, betEventsComponent: BetEventsComponent) {
        betEventsComponent.focusEvent.observe(lifecycleOwner, Observer<Event> { event ->
            if (event == null) return@Observer
            betControllerView.makeAmountFocused()
        })

        betEventsComponent.lockEvent.observe(lifecycleOwner, Observer<Boolean> { isLocked ->
            if (isLocked == null) return@Observer
            // While locked (true), the dialog can't be dismissed by back press or an outside
            // touch; false makes it cancelable again.
            dialogFragment.isCancelable = !isLocked
            lockView.bindVisibility(isLocked)
        })

        betEventsComponent.messageEvent.observe(lifecycleOwner, Observer<String> { message ->
            if (message == null) return@Observer
            betControllerView.makeAmountError(message)
        })
    }
}
