/*
 * Empty view model for AuthActivity, adding nothing to BaseViewModelNew.
 */
package com.welteza.app.ui.authFlow

import com.welteza.app.uiCore.BaseViewModelNew

class AuthViewModel : BaseViewModelNew() {
}
