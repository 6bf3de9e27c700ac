/*
 * Shows a bottom-sheet guide for choosing how match cards look, as modern, classic or compact.
 * Clicks on either a row button or its radio button pass the chosen type to the view model. The
 * observer in setupObservers then sets the checked state of all three radio buttons from the state
 * the view model publishes. The view model gets the screen the guide was opened from, read from
 * the "from_screen" argument, so the fragment must be created with that argument.
 */
package app.ui.guideMatchType

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.DialogGuideMatchTypeBinding
import app.common.util.setCheckedState
import app.common.util.setOnClickAction
import app.ui.base3.BaseBottomSheetDialogFragment
import app.ui.base3.BaseViewModel
import app.ui.base3.OnClickWrapper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welteza.app.kz.R
import com.welteza.app.model.Screen
import com.welteza.app.model.UIMatchCardType
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class GuideMatchTypeFragment : BaseBottomSheetDialogFragment<DialogGuideMatchTypeBinding>() {

    /**
     * Built lazily by Koin on first access, with the origin screen passed as its constructor
     * parameter; requireArguments fails if the fragment has no arguments.
     */
    internal val viewModel: GuideMatchTypeViewModel by viewModel {
        // The screen from which the guide was opened
        val fromScreen = if (Build.VERSION.SDK_INT >= 33) {
            requireArguments().getSerializable("from_screen", Screen::class.java)!!
        } else {
            requireArguments().getSerializable("from_screen") as Screen
        }
        parametersOf(fromScreen)
    }

    override fun getScreenConfig(): BaseViewModel = viewModel
    override fun getScreen(): Screen = Screen.GUIDE_MATCH_TYPE

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogGuideMatchTypeBinding =
        DialogGuideMatchTypeBinding.inflate(inflater, container, false)

    override fun setupObservers() {
        super.setupObservers()

        // Null states are skipped, as are updates that arrive while binding is null. All three
        // radio buttons are set on every update, so the one checked follows the state and not the
        // last click.
        viewModel.state?.observe(viewLifecycleOwner) { state ->
            if (state != null) {
                binding?.let {
                    it.matchTypeModernRadioButton.setCheckedState(state.modernChecked)
                    it.matchTypeClassicRadioButton.setCheckedState(state.classicChecked)
                    it.matchTypeCompactRadioButton.setCheckedState(state.compactChecked)
                }
            }
        }
    }

    override fun onBindingCreated(binding: DialogGuideMatchTypeBinding, savedInstanceState: Bundle?) {
        // Close and save both just dismiss. The chosen type has already been passed to the view
        // model by the click that picked it.
        binding.closeButton.setOnClickAction { dismissAllowingStateLoss() }
        binding.saveButton.setOnClickAction { dismissAllowingStateLoss() }

        // Each type shares one listener between its row button and its radio button, so either one
        // sends the same type.
        val classicClickListener = OnClickWrapper {
            viewModel.setMatchCardType(UIMatchCardType.CLASSIC)
        }
        binding.matchTypeClassicButton.setOnClickListener(classicClickListener)
        binding.matchTypeClassicRadioButton.setOnClickListener(classicClickListener)

        val compactClickListener = OnClickWrapper {
            viewModel.setMatchCardType(UIMatchCardType.COMPACT)
        }
        binding.matchTypeCompactButton.setOnClickListener(compactClickListener)
        binding.matchTypeCompactRadioButton.setOnClickListener(compactClickListener)

        val modernClickListener = OnClickWrapper {
            viewModel.setMatchCardType(UIMatchCardType.MODERN)
        }
        binding.matchTypeModernButton.setOnClickListener(modernClickListener)
        binding.matchTypeModernRadioButton.setOnClickListener(modernClickListener)
    }

    override fun onBottomSheetCreated(bottomSheetView: View, bottomSheetBehavior: BottomSheetBehavior<*>) {
        bottomSheetView.setBackgroundColor(Color.TRANSPARENT)
        // Opens fully expanded and sets the peek height to the sheet's current height.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior.peekHeight = bottomSheetView.height
    }
}
