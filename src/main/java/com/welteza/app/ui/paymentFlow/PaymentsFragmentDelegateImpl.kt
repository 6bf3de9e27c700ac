/*
 * Fragment delegate for the payments screen that holds the fragment, the payment direction and the
 * app environment. Both delegate callbacks, the dialog positive action and view preparation, take
 * no action.
 */
package com.welteza.app.ui.paymentFlow

import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.PaymentDirection
import com.welteza.app.uiCore.FragmentDelegate
import org.koin.core.component.KoinComponent

class PaymentsFragmentDelegateImpl(
    private val fragment: PaymentsFragment,
    private val paymentDirection: PaymentDirection,
    private val olimpAppEnvironment: OlimpAppEnvironment
) : FragmentDelegate, KoinComponent {

    override fun onDialogPositiveActionClicked(id: Int, data: Map<String, Any?>) {
        // nothing
    }

    override fun onPrepareView() {
        // nothing
    }
}
