/*
 * Shows a header page that asks the user to sign in, with one button that starts the login
 * navigation. The fragment has no view models and takes no arguments, so newInstance only
 * constructs it.
 */
package com.welteza.app.ui.welnoRix.pageFragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import com.welteza.app.R
import com.welteza.app.model.forScreens.authFlow.LoginNavCmd
import com.welteza.app.uiCore.BaseFragmentOld
import com.welteza.app.uiCore.BaseViewModel
import com.welteza.app.util.setDebounceOnClickListener

class HeaderNeedAuthPFragment : BaseFragmentOld() {
    override val setContentLayoutResId: Int = R.layout.fragment_match_header_need_auth

    override val viewModels: List<BaseViewModel> = emptyList()

    override fun prepareView(rootView: View, savedInstanceState: Bundle?) {
        super.prepareView(rootView, savedInstanceState)

        // The button uses the debounced click listener and hands LoginNavCmd this fragment as the
        // place it navigates from.
        requireView().findViewById<AppCompatButton>(R.id.match_header_need_auth_button)
            .setDebounceOnClickListener {
                LoginNavCmd().executeWithFragment(this)
            }
    }

    companion object {
        fun newInstance(): Fragment {
            return HeaderNeedAuthPFragment()
        }
    }
}
