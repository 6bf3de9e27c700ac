/*
 * Adds nothing to the base view model, since the waiting dialog needs no state.
 */
package com.welteza.app.ui.identificationFlow.waiting

import com.welteza.app.ui.identificationFlow.common.IdentificationStatusViewModel

class IdentificationWaitingViewModel : IdentificationStatusViewModel()
