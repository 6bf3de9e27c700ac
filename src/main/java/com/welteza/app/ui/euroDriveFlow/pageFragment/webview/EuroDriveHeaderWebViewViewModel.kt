package com.welteza.app.ui.euroDriveFlow.pageFragment.webview

import com.welteza.app.uiCore.BaseViewModelNew

/**
 * Adds no state or logic; all behaviour comes from BaseViewModelNew.
 */
class EuroDriveHeaderWebViewViewModel : BaseViewModelNew() {
}
