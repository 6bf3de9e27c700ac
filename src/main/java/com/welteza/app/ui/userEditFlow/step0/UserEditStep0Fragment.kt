/*
 * First step of the user edit flow. While its view model loads, it shows a spinner; on failure it
 * shows an error view whose retry calls load again; on success it moves to step 1 with the bundle
 * from the view model. When its view is prepared it resets the host activity's step progress to 0.
 * View state arrives through LiveData observed with the view lifecycle, so updates stop once the
 * view is destroyed.
 */
package com.welteza.app.ui.userEditFlow.step0

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import com.welteza.app.R
import com.welteza.app.model.navCmd.UserEditStep1NavCmd
import com.welteza.app.network.NetworkScopeV1Cleaner
import com.welteza.app.other.FirestoreProxySettingsResolver
import com.welteza.app.ui.userEditFlow.UserEditActivity
import com.welteza.app.uiCore.BaseFragmentOld
import com.welteza.app.uiCore.BaseViewModel
import com.welteza.app.uiCore.widget.ErrorView
import com.welteza.app.util.bindVisibility
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class UserEditStep0Fragment : BaseFragmentOld() {

    /**
     * Both injected helpers are used only to set up the error view.
     */
    private val networkScopeV1Cleaner: NetworkScopeV1Cleaner by inject()
    private val firestoreProxySettingsResolver: FirestoreProxySettingsResolver by inject()
    private val viewModel by viewModel<UserEditStep0ViewModel>()

    override val setContentLayoutResId get(): Int = R.layout.fragment_user_edit_step_0
    override val viewModels get(): List<BaseViewModel> = listOf(viewModel)

    private var errorView: ErrorView? = null
    private var progressBar: ProgressBar? = null

    override fun prepareView(rootView: View, savedInstanceState: Bundle?) {
        super.prepareView(rootView, savedInstanceState)
        errorView = rootView.findViewById(R.id.user_edit_step_0_error_view)
        progressBar = rootView.findViewById(R.id.user_edit_step_0_progress_bar)
        // The retry callback re-runs load, which pushes a new state through viewState.
        errorView?.attachData(networkScopeV1Cleaner, firestoreProxySettingsResolver) {
            viewModel.load()
        }
        // In any other host activity the cast yields null and no step progress is set.
        val activity = activity as? UserEditActivity
        activity?.changeProgress(0)
    }

    override fun observeViewModels() {
        super.observeViewModels()

        // If viewState is null nothing is observed, and null states are ignored.
        viewModel.viewState?.observe(viewLifecycleOwner) { state ->
            if (state != null) {
                when (state) {
                    is UserEditStep0ViewState.Loading -> {
                        errorView.bindVisibility(false)
                        progressBar.bindVisibility(true)
                    }

                    is UserEditStep0ViewState.Error -> {
                        // Error shows the error view and hides the spinner, then fills the error
                        // view with the state it carries.
                        errorView.bindVisibility(true)
                        progressBar.bindVisibility(false)
                        errorView?.bindErrorViewState(state.state)
                    }

                    is UserEditStep0ViewState.Success -> {
                        // Both views are hidden before navigating, so the screen is clear when
                        // step 1 takes over.
                        errorView.bindVisibility(false)
                        progressBar.bindVisibility(false)
                        // Passes the loaded bundle to step 1.
                        UserEditStep1NavCmd(state.bundle, false)
                            .executeWithFragment(this@UserEditStep0Fragment)
                    }
                }
            }
        }
    }
}
