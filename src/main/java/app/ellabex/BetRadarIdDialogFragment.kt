package app.ellabex

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import app.cyvoza.handler.ClearableEditTextBinder
import app.common.util.setOnClickAction
import app.common.util.setOnDoneAction
import app.ui.base3.FocusViewModel
import app.ui.base3.AbstractInputFragment
import app.ui.input2.EditTextInputWidget
import app.ui.input2.InputFieldModel
import app.ui.input2.createRequiredRule
import com.welteza.app.kz.R
import com.welteza.app.uiCore.widget.EditTextWrapper
import app.binding.InputCardBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class BetRadarIdDialogFragment :
    AbstractInputFragment<BetRadarIdViewState, InputCardBinding>() {

    /**
     * Passes inputStates as the view model's inputModels parameter.
     */
    private val viewModel: BetRadarIdViewModel by viewModel { parametersOf(inputStates) }

    override fun getViewModel(): FocusViewModel<BetRadarIdViewState> = viewModel

    /**
     * Null: this dialog supplies no scroll view.
     */
    override fun getScrollView(): NestedScrollView? = null

    /**
     * Binding is built by hand from the dialog layout.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): InputCardBinding {
        val view = inflater.inflate(R.layout.dialog_enter_bet_radar_id, container, false)

        // Names the missing view's resource in the exception, so a layout mismatch fails fast on
        // inflation.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val input = view.findViewById<EditTextWrapper>(R.id.bet_radar_id_edit_text)
            ?: throw missingView(R.id.bet_radar_id_edit_text)
        val icon = view.findViewById<AppCompatImageView>(R.id.close_button)
            ?: throw missingView(R.id.close_button)
        // The view named hint is the go button, and icon is the close button.
        val hint = view.findViewById<AppCompatTextView>(R.id.go_button)
            ?: throw missingView(R.id.go_button)
        // Throws a ClassCastException if the layout root is not a ConstraintLayout.
        val layout = view as ConstraintLayout
        // Title and divider are not bound, but the layout must contain them
        view.findViewById<AppCompatTextView>(R.id.title_text_view)
            ?: throw missingView(R.id.title_text_view)
        view.findViewById<View>(R.id.top_divider_view)
            ?: throw missingView(R.id.top_divider_view)

        return InputCardBinding(icon, hint, layout, input)
    }

    override fun createInputs(binding: InputCardBinding): List<InputFieldModel<*>> {
        // One rule, so an empty id shows this message and blocks submit.
        val idRules = listOf(createRequiredRule(R.string.dialog_enter_bet_radar_id_empty_validation, this))
        val idWidget = EditTextInputWidget(binding.input)

        return listOf(InputFieldModel(idRules, idWidget, true))
    }

    override fun onViewModelUpdated(binding: InputCardBinding, state: BetRadarIdViewState, id: Int) {
    }

    override fun onBindingCreated(binding: InputCardBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // Go button and keyboard Done both submit, with the same validation.
        binding.hint.setOnClickAction { viewModel.submitBetRadarId() }
        // Closing with state loss allowed keeps a late close from throwing after state is saved.
        binding.icon.setOnClickAction { dismissAllowingStateLoss() }

        binding.input.internalEditText.setOnDoneAction {
            viewModel.submitBetRadarId()
        }
    }

    override fun onBindingCreated(binding: InputCardBinding) {
        // Attaches clear behaviour to the id field.
        ClearableEditTextBinder(binding.input)
    }

    companion object {
        fun show(fragmentManager: FragmentManager) {
            BetRadarIdDialogFragment().show(fragmentManager, BetRadarIdDialogFragment::class.java.name)
        }
    }
}
