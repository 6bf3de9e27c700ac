/*
 * Provides the shared screen base for email actions: it builds the input models, binds them to the
 * action view model and reacts to that view model's events. A scroll event scrolls the nested
 * scroll view to the input with the posted id. The ready event shows a toast and pops back to the
 * email info screen. Subclasses supply the view model, the scroll view and the input models.
 */
package com.welteza.app.ui.emailFlow.common

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import com.welteza.app.R
import com.welteza.app.ui.common.other.NavControllerHolder
import com.welteza.app.uiCore.BaseToolbarFragmentOld
import com.welteza.app.uiCore.inputUI.InputUIFragmentSide
import com.welteza.app.uiCore.inputUI.InputUIModel

abstract class EmailActionFragment : BaseToolbarFragmentOld(), InputUIFragmentSide {

    protected var inputUIModels: List<InputUIModel> = emptyList()
        private set

    override val viewModels: List<EmailActionViewModel>
        get() = listOf(emailActionViewModel)

    protected abstract val emailActionViewModel: EmailActionViewModel

    protected abstract val nestedScrollView: NestedScrollView

    override fun prepareView(rootView: View, savedInstanceState: Bundle?) {
        super.prepareView(rootView, savedInstanceState)
        // The models must exist before binding, and scroll events look them up by id later.
        inputUIModels = createInputUIModels()
        prepareInputUIViewModelSide(inputUIModels, emailActionViewModel)
    }

    override fun observeViewModels() {
        emailActionViewModel.scrollToIdEvent?.observe(viewLifecycleOwner) { id ->
            if (id != null) {
                scrollToId(context, nestedScrollView, inputUIModels, id)
            }
        }
        emailActionViewModel.readyEvent?.observe(viewLifecycleOwner) {
            if (it != null) {
                // If the fragment is already detached, no toast is shown and no navigation
                // happens.
                val activity = activity ?: return@observe
                Toast.makeText(activity, R.string.done, Toast.LENGTH_LONG).show()
                (activity as? NavControllerHolder)?.navController?.popBackStack(R.id.emailInfoFragment, false)
            }
        }
    }
}
