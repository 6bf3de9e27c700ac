/*
 * Shows a text-layout screen in the identification flow once a selfie has been sent. When the
 * binding is created, it sets the activity toolbar title to the identification string and wires
 * the OK button to FinishSelfieSentOnClick. A back key press runs FinishNavCmd instead, so both
 * exits are handled by this screen's own actions.
 */
package com.welteza.app.ui.identificationFlow.selfieSent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.welteza.app.kz.R
import com.welteza.app.model.OtherScreens
import com.welteza.app.model.Screen
import com.welteza.app.model.forScreens.othersFlow.FinishNavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import app.jalvedor.PlaceholderViewModel
import databinding.TextLayoutBinding
import app.common.util.sendModelToActivity
import app.common.util.setOnClickAction
import app.identification.FinishSelfieSentOnClick
import app.ui.base3.BaseFragment
import app.ui.base3.BaseViewModel
import app.ui.support.ToolbarActivityModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class IdentificationSelfieSentFragment : BaseFragment<TextLayoutBinding>() {
    /**
     * Koin provides this view model, and it is returned as the root controller; the fragment keeps
     * no other state.
     */
    private val viewModel: PlaceholderViewModel by viewModel()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TextLayoutBinding {
        return TextLayoutBinding.inflate(inflater, container, false)
    }

    override fun createRootController(): BaseViewModel {
        return viewModel
    }

    override fun onBindingCreated(binding: TextLayoutBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // The toolbar title is sent to the host activity on each binding creation, so it is set
        // again after view recreation.
        sendModelToActivity(
            ToolbarActivityModel(
                R.string.identification.toTextWrapper(),
            )
        )

        binding.okButton.setOnClickAction(FinishSelfieSentOnClick(this@IdentificationSelfieSentFragment))
    }

    /**
     * Returning true marks the back key as consumed, so default back navigation is skipped after
     * FinishNavCmd runs.
     */
    override fun isKeyConsumed(): Boolean {
        FinishNavCmd.execute(this)
        return true
    }

    override fun getScreen(): Screen {
        return OtherScreens.IDENTIFICATION_SELFIE_SENT
    }
}
