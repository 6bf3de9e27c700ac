package errorpage

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import actions.ErrorDialogParams
import adapter.PageItem
import app.pages.ErrorPageFragment

/**
 * Page that shows a load error (ErrorPageFragment) with the error's dialog parameters.
 */
data class ErrorPageItem(val dialogParams: ErrorDialogParams) : PageItem() {

    override fun createFragment(): Fragment = ErrorPageFragment().apply {
        arguments = bundleOf("ErrorPageFragment_errorViewState" to dialogParams)
    }
}
