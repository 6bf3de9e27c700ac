/*
 * On a click, reports a settings change event to the toggle view model's appReport. The event is
 * built from the uiSettings animations flag and the view model's screen.
 */
package com.welteza.app.nav.payment

import android.view.View
import app.analytics.events.SettingsChangeEvent
import com.welteza.app.model.SettingsHelper
import com.welteza.app.ui.paymentFlow.PaymentsFragment

class ToggleBalanceListener(private val fragment: PaymentsFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        with(fragment.viewModel.toggleBalanceViewModel) {
            val currentIsDisplayBalance = uiSettings.isAnimationsEnabled()
            // The click only reports; this code changes no setting.
            appReport.report(SettingsChangeEvent(SettingsHelper.displayBalance(currentIsDisplayBalance), screen, null))
        }
    }
}
