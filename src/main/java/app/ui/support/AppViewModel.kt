/*
 * Carries the support repository and blocking loader that extension actions on this view model
 * use.
 */
package app.ui.support

import app.actions.LoadingStateHolder
import app.domain.auth.SupportRepository
import app.ui.base3.BaseViewModel

class AppViewModel(
    val supportRepository: SupportRepository,
    val globalBlockLoading: LoadingStateHolder
) : BaseViewModel()
