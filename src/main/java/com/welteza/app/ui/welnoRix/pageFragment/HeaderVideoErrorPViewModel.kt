/*
 * Declares a view model that adds nothing to BaseViewModel.
 */
package com.welteza.app.ui.welnoRix.pageFragment

import com.welteza.app.uiCore.BaseViewModel

class HeaderVideoErrorPViewModel : BaseViewModel()
