package com.welteza.app.ui.euroDriveFlow.pageFragment.loading

import com.welteza.app.uiCore.BaseViewModelNew

/**
 * Adds no state or behaviour to BaseViewModelNew, giving the fragment its own view model.
 */
class EuroDriveHeaderLoadingViewModel : BaseViewModelNew()
