/*
 * Opens support by passing a new SupportNavCmd to the view model's navigate.
 */
package com.welteza.app.ui.authorization

import com.welteza.app.model.navCmd.SupportNavCmd

class OpenSupportAction(private val viewModel: AuthorizationViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.navigate(SupportNavCmd())
    }
}
