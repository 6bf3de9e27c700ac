/*
 * Shows the identification "form sent" screen, backed by PlaceholderViewModel. When the binding is
 * created, it sets the activity toolbar title to the identification string and hooks the OK button
 * to FormSentCloseListener. The back key always runs FinishNavCmd, and isKeyConsumed returns true
 * so that nothing else handles the key.
 */
package com.welteza.app.ui.identificationFlow.formSent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.base3.BaseFragment
import app.ui.base3.BaseViewModel
import binding.TextRowBinding
import com.welteza.app.kz.R
import com.welteza.app.model.OtherScreens
import com.welteza.app.model.Screen
import com.welteza.app.model.forScreens.othersFlow.FinishNavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import app.common.util.sendModelToActivity
import app.common.util.setOnClickAction
import app.ui.identification.FormSentCloseListener
import app.jalvedor.PlaceholderViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.support.ToolbarActivityModel

class PelbeNexSentFragment : BaseFragment<TextRowBinding>() {

    private val viewModel: PlaceholderViewModel by viewModel()

    override fun createRootController(): BaseViewModel = viewModel

    override fun getScreen(): Screen = OtherScreens.IDENTIFICATION_FORM_SENT

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        TextRowBinding.inflate(inflater, container, false)

    override fun onBindingCreated(binding: TextRowBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        // This runs after super.onBindingCreated, so the base fragment's setup is done before the
        // toolbar title model is sent up to the activity.
        sendModelToActivity(ToolbarActivityModel(R.string.identification.toTextWrapper()))
        binding.okButton.setOnClickAction(FormSentCloseListener(this))
    }

    override fun isKeyConsumed(): Boolean {
        FinishNavCmd.execute(this)
        return true
    }

}
