/*
 * Empty abstract view model type that identification status dialogs must supply.
 */
package com.welteza.app.ui.identificationFlow.common

import com.welteza.app.uiCore.BaseViewModel

abstract class IdentificationStatusViewModel : BaseViewModel()
