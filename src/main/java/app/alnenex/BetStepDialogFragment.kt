package app.alnenex

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import messages.AmountViewHelper
import app.binding.AmountDetailBinding
import app.common.util.setOnClickAction
import app.ui.base3.BaseBottomSheetDialogFragment
import app.ui.base3.BaseViewModel
import com.welteza.app.model.BetStepType
import com.welteza.app.model.Screen
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class BetStepDialogFragment : BaseBottomSheetDialogFragment<AmountDetailBinding>() {

  private val viewModel: BetStepViewModel by viewModel {
    // The typed getSerializable exists from API 33; below it the untyped cast is used. A missing
    // argument throws in both branches.
    val fromScreen = if (Build.VERSION.SDK_INT >= 33) {
      requireArguments().getSerializable("from_screen", Screen::class.java)!!
    } else {
      requireArguments().getSerializable("from_screen") as Screen
    }
    parametersOf(fromScreen, betStepType)
  }

  private var amountViewHelper: AmountViewHelper? = null

  /**
   * Read on first use, which must come after arguments are attached.
   */
  private val betStepType by lazy {
    if (Build.VERSION.SDK_INT >= 33) {
      requireArguments().getSerializable("bet_step_type", BetStepType::class.java)!!
    } else {
      requireArguments().getSerializable("bet_step_type") as BetStepType
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Dropped with the view because the helper holds the amount view.
    amountViewHelper = null
  }

  override fun getScreenConfig(): BaseViewModel = viewModel

  /**
   * Exhaustive over BetStepType, so a new type needs a screen here.
   */
  override fun getScreen(): Screen = when (betStepType) {
    BetStepType.PLUS -> Screen.BET_STEP_PLUS_DIALOG
    BetStepType.MINUS -> Screen.BET_STEP_MINUS_DIALOG
  }

  override fun setupObservers() {
    super.setupObservers()
    // Any non-null event closes the dialog; the state-loss variant avoids throwing once state is
    // saved.
    viewModel.eventsLiveData?.observe(viewLifecycleOwner) { event ->
      event?.let {
        dismissAllowingStateLoss()
      }
    }
    viewModel.amountStateLiveData?.observe(viewLifecycleOwner) { viewState ->
      viewState?.let { binding?.amountView?.setViewState(it) }
    }
    // If the helper is still null here, no errors are observed.
    amountViewHelper?.observeToast(viewLifecycleOwner, viewModel.errorsLiveData)
  }

  override fun onBindingCreated(binding: AmountDetailBinding, savedInstanceState: Bundle?) {
    amountViewHelper = AmountViewHelper(binding.amountView).also {
      binding.labelText.setOnClickAction {
        viewModel.confirm()
      }
      binding.amountView?.also { amountView ->
        amountView.listener = viewModel
        // Focus is delayed 200 ms rather than requested at bind time.
        amountView.focusAmountDelayed(200)
      }
    }
    binding.iconImage.setOnClickAction {
      dismissAllowingStateLoss()
    }
  }

  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
    AmountDetailBinding.inflate(inflater, container, false)
}
