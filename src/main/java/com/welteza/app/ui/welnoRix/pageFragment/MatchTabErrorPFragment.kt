/*
 * Shows an error screen for a match tab, built from an ErrorView.State passed in the arguments.
 * prepareView binds that state to the ErrorView and hands it two injected network helpers. It also
 * supplies a retry action that asks the MatchTabContentBridge to reload the tab content. The
 * fragment holds no view models, so all behaviour after binding lives in ErrorView and the bridge.
 */
package com.welteza.app.ui.welnoRix.pageFragment

import android.os.Bundle
import android.view.View

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

import com.welteza.app.R
import com.welteza.app.network.NetworkScopeV1Cleaner
import com.welteza.app.other.FirestoreProxySettingsResolver
import com.welteza.app.ui.welnoRix.other.MatchTabContentBridgeProvider
import com.welteza.app.uiCore.BaseFragmentOld
import com.welteza.app.uiCore.BaseViewModel
import com.welteza.app.uiCore.widget.ErrorView

import org.koin.core.component.inject

class MatchTabErrorPFragment : BaseFragmentOld(), MatchTabContentBridgeProvider {

    private val networkScopeV1Cleaner: NetworkScopeV1Cleaner by inject()
    private val firestoreProxySettingsResolver: FirestoreProxySettingsResolver by inject()

    /**
     * Read lazily on first use in prepareView. The cast is non-null, so a fragment made without
     * newInstance fails there with an exception instead of showing an empty state.
     */
    private val errorViewState: ErrorView.State by lazy {
        getSafeArguments().getSerializable(ERROR_VIEW_STATE_KEY) as ErrorView.State
    }

    override val viewModels get(): List<BaseViewModel> = emptyList()

    override fun prepareView(rootView: View, savedInstanceState: Bundle?) {
        super.prepareView(rootView, savedInstanceState)

        requireView().findViewById<ErrorView>(R.id.match_tab_error_root).bindErrorViewState(errorViewState)
        requireView().findViewById<ErrorView>(R.id.match_tab_error_root).attachData(
            networkScopeV1Cleaner,
            firestoreProxySettingsResolver,
        ) {
            // If no bridge is provided, the ?. call skips the reload and the retry does nothing.
            provideMatchTabContentBridge()?.reloadMatchTabContent()
        }
    }

    @get:LayoutRes
    override val setContentLayoutResId: Int
        get() = R.layout.fragment_match_tab_error

    companion object {

        private const val ERROR_VIEW_STATE_KEY = "errorViewState"

        fun newInstance(
            errorViewState: ErrorView.State,
        ): Fragment {
            return MatchTabErrorPFragment().apply {
                arguments = Bundle().apply {
                    // ErrorView.State is stored as Serializable so it comes back from the
                    // arguments after the fragment is recreated.
                    putSerializable(ERROR_VIEW_STATE_KEY, errorViewState)
                }
            }
        }
    }
}
