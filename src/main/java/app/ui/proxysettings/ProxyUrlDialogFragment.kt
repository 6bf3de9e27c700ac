/*
 * Shows a dialog where the user types a proxy address, checks it and hands confirmation to
 * ProxyUrlViewModel. The companion show packs andEnable, fromScreen and initialUrl into the
 * fragment arguments, and the lazy viewModel delegate reads them back by the same string keys, so
 * the keys in both places must stay equal. createInputs gives the single URL field two rules. The
 * OK button and the keyboard Done action both call viewModel.onConfirm, while the close button
 * dismisses the dialog without saving.
 */
package app.ui.proxysettings

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import app.binding.ProxyUrlDialogBinding
import app.common.util.setOnClickAction
import app.common.util.setOnDoneAction
import app.cyvoza.handler.ClearableEditTextBinder
import app.ui.base3.AbstractInputFragment
import app.ui.base3.FocusViewModel
import app.ui.input2.EditTextInputWidget
import app.ui.input2.InputFieldModel
import app.ui.input2.ValidationRule
import app.ui.input2.createRequiredRule
import com.welteza.app.kz.R
import com.welteza.app.model.ProxyUrlCreator
import com.welteza.app.model.Screen
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ProxyUrlDialogFragment : AbstractInputFragment<ProxyUrlViewState, ProxyUrlDialogBinding>() {

    /**
     * Arguments are read when the delegate is first used, so a missing fromScreen fails here,
     * through the !! on API 33 and up or through the cast below.
     */
    val viewModel: ProxyUrlViewModel by viewModel {
        parametersOf(
            requireArguments().getBoolean("andEnable"),
            // the typed getSerializable is only available from API 33
            if (Build.VERSION.SDK_INT >= 33) {
                requireArguments().getSerializable("fromScreen", Screen::class.java)!!
            } else {
                requireArguments().getSerializable("fromScreen") as Screen
            },
            requireArguments().getString("initialUrl"),
            inputStates
        )
    }

    override fun getViewModel(): FocusViewModel<ProxyUrlViewState> = viewModel

    override fun getScrollView(): NestedScrollView? = null

    override fun createInputs(binding: ProxyUrlDialogBinding): List<InputFieldModel<*>> {
        val requiredRules = createRequiredRule(R.string.validation_proxy_address_is_empty, this)
        // Accepts text only if ProxyUrlCreator can build a URL from it, which is the same test
        // onConfirm applies before saving; the required rule is listed before it below.
        val urlRules = ValidationRule(
            getStringValue(R.string.validation_proxy_address_invalid),
            {
                val settingsGetter = profileLazy.value

                ProxyUrlCreator.create(it, settingsGetter) != null
            },
        )
        return listOf(
            InputFieldModel(
                listOf(requiredRules, urlRules),
                EditTextInputWidget(binding.urlEditText),
                true,
            )
        )
    }

    override fun onBindingCreated(binding: ProxyUrlDialogBinding) {
        ClearableEditTextBinder(binding.urlEditText)
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ProxyUrlDialogBinding {
        return ProxyUrlDialogBinding.inflate(inflater, group, false)
    }

    override fun onBindingCreated(binding: ProxyUrlDialogBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // OK and Done share one path, so validation and saving happen only in onConfirm.
        binding.okButton.setOnClickAction { viewModel.onConfirm() }

        binding.urlEditText.internalEditText.setOnDoneAction { viewModel.onConfirm() }

        // Closing skips onConfirm, so nothing is stored.
        binding.closeButton.setOnClickAction { dismissAllowingStateLoss() }
    }

    override fun onViewModelUpdated(binding: ProxyUrlDialogBinding, viewModel: ProxyUrlViewState, changedInputsCount: Int) {
    }

    companion object {
        fun show(fragmentManager: FragmentManager, andEnable: Boolean, fromScreen: Screen, initialUrl: String?) {
            ProxyUrlDialogFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("andEnable", andEnable)
                    putSerializable("fromScreen", fromScreen)
                    putString("initialUrl", initialUrl)
                }
            }.show(fragmentManager, ProxyUrlDialogFragment::class.java.name)
        }
    }
}
