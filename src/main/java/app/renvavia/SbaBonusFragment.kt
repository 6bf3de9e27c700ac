package app.renvavia

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Observer
import app.ui.base3.BaseFragment
import app.ui.base3.BaseViewModel
import com.bumptech.glide.Glide
import com.welteza.app.kz.R
import com.welteza.app.model.SbaAnimBundle
import com.welteza.app.model.SbaBonusChest
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.SbaAnimDialogNavCmd
import com.welteza.app.ui.profileFlow.ProfileTabsFragment
import databinding.SbaBonusBinding
import databinding.ProfileTabsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.ui.sbaanim.ChestListener
import app.common.util.applyAlpha
import app.common.util.applyPlaceholders
import com.welteza.app.util.bindText
import app.common.util.changeVisibility
import app.common.util.getStringOrEmpty
import app.common.util.setOnClickAction
import app.common.util.setVisible

class SbaBonusFragment : BaseFragment<SbaBonusBinding>(), ChestListener {

    /**
     * The view model is created for the chest resolved from this fragment's arguments.
     */
    internal val viewModel by viewModel<SbaBonusViewModel> { parametersOf(chest) }
    /**
     * Throws if the fragment has no arguments. A missing key reads as level 0 through getInt.
     */
    private val chest by lazy { SbaBonusChest.getByLevelNumber(arguments!!.getInt(BUNDLE_ARGUMENT_LEVEL_NUMBER)) }

    private var constraintSet: ConstraintSet? = null
    /**
     * True while the layout still has its inflated constraints. False while the collapsed
     * single-row layout is applied.
     */
    private var constraintApplied: Boolean = true

    /**
     * Null unless this fragment sits two levels below ProfileTabsFragment, so every use is
     * null-safe.
     */
    private val profileBinding: ProfileTabsBinding?
        get() = (parentFragment?.parentFragment as? ProfileTabsFragment)?.binding

    override fun getScreen(): Screen? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SbaBonusBinding =
        SbaBonusBinding.inflate(inflater, container, false)

    override fun onBindingCreated(binding: SbaBonusBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        profileBinding?.divider?.setOnClickAction(NoOpViewClick)
        binding.actionButton.setOnClickAction(OpenBonusChestClick(this))
    }

    override fun createRootController(): BaseViewModel = viewModel

    override fun attachChildControllers() {
        super.attachChildControllers()
        viewModel.viewState?.observe(viewLifecycleOwner, Observer { sbaBonusViewState: SbaBonusViewState? ->
            if (sbaBonusViewState != null) {
                val binding = binding
                val context = context
                // Emissions that arrive without a view or context are skipped instead of queued.
                if (binding != null && context != null) {
                    profileBinding?.divider?.setVisible(sbaBonusViewState.isAvailable)
                    Glide.with(binding.chestImageView).load(sbaBonusViewState.levelIndex).into(binding.chestImageView)
                    binding.levelNumberTextView.bindText(context.getStringOrEmpty(R.string.level_bonus).applyPlaceholders(requireContext(), mapOf("[LEVEL_NUMBER]" to sbaBonusViewState.levelNumber), R.attr.light2TextAppearance))
                    binding.moneyValueTextView.bindText(sbaBonusViewState.moneyValueText)
                    binding.moneyLabelTextView.bindText(sbaBonusViewState.moneyLabel)
                    binding.cashbackValueTextView.bindText(sbaBonusViewState.cashbackValueText)
                    binding.cashbackValueTextView.setVisible(sbaBonusViewState.isProgress)
                    binding.cashbackLabelTextView.setVisible(sbaBonusViewState.isProgress)
                    binding.actionButton.bindModel(sbaBonusViewState.loadingButtonModel, true)
                    binding.actionButton.setVisible(true)
                    binding.rootView.setVisible(true)
                    binding.divider.setVisible(sbaBonusViewState.isProgress)
                    binding.infoTextView.setVisible(sbaBonusViewState.isButtonEnabled)
                    binding.infoTextView.bindText(context.getStringOrEmpty(R.string.can_get_bonus_message).applyPlaceholders(requireContext(), mapOf("[AT_LEVEL]" to sbaBonusViewState.atLevelText), R.attr.thin3TextAppearance))
                    binding.iconLockImageView.setVisible(sbaBonusViewState.isReady)
                    binding.chestImageView.applyAlpha(if (sbaBonusViewState.isReady) 0.7f else 1f)
                    val constraintLayout = binding.contentLayout
                    // Each branch is guarded by constraintApplied, so repeated emissions of the
                    // same state do not reapply constraints.
                    if (sbaBonusViewState.isProgress) {
                        // Restore the original layout saved before collapsing
                        if (!constraintApplied) {
                            constraintSet?.applyTo(constraintLayout)
                            constraintApplied = true
                        }
                    } else if (constraintApplied) {
                        // The original constraints are copied once, before the first collapse.
                        // Later restores then return to the inflated layout, not the collapsed
                        // one.
                        if (constraintSet == null) {
                            constraintSet = ConstraintSet().apply {
                                clone(constraintLayout)
                            }
                        }
                        // Without progress the money label and value share one row
                        with(ConstraintSet()) {
                            clone(constraintLayout)
                            // These are ConstraintSet side constants: 1 LEFT, 2 RIGHT, 3 TOP, 4
                            // BOTTOM, 6 START, 7 END. Target 0 is PARENT_ID. This line aligns the
                            // label's top with the value's top.
                            connect(R.id.money_label_text_view, 3, R.id.money_value_text_view, 3)
                            connect(R.id.money_label_text_view, 4, R.id.money_value_text_view, 4)
                            connect(R.id.money_label_text_view, 6, 0, 6)
                            connect(R.id.money_label_text_view, 7, R.id.money_value_text_view, 6)
                            connect(R.id.money_value_text_view, 7, 0, 7)
                            connect(R.id.money_value_text_view, 6, R.id.money_label_text_view, 7, resources.getDimensionPixelSize(R.dimen.smallSpace))
                            connect(R.id.money_label_text_view, 1, 0, 1, 0)
                            connect(R.id.money_label_text_view, 2, R.id.money_value_text_view, 1, 0)
                            connect(R.id.money_value_text_view, 1, R.id.money_label_text_view, 2, 0)
                            setHorizontalChainStyle(R.id.money_label_text_view, ConstraintSet.CHAIN_PACKED)
                            connect(R.id.level_number_text_view, 3, R.id.chest_image_view, 4, 0)
                            connect(R.id.level_number_text_view, 4, R.id.money_value_text_view, 3, 0)
                            connect(R.id.chest_image_view, 4, R.id.level_number_text_view, 3, 0)
                            connect(R.id.money_value_text_view, 3, R.id.level_number_text_view, 4, 0)
                            setVerticalChainStyle(R.id.level_number_text_view, ConstraintSet.CHAIN_PACKED)
                            // The chest leaves the vertical chain and is pinned to the parent top
                            // with mediumSpace. The level text and money value then chain between
                            // the chest and the action button.
                            removeFromVerticalChain(R.id.chest_image_view)
                            connect(R.id.chest_image_view, 3, 0, 3, resources.getDimensionPixelSize(R.dimen.mediumSpace))
                            connect(R.id.level_number_text_view, 3, R.id.chest_image_view, 4)
                            connect(R.id.level_number_text_view, 4, R.id.money_value_text_view, 3)
                            connect(R.id.money_value_text_view, 3, R.id.level_number_text_view, 4)
                            connect(R.id.money_value_text_view, 4, R.id.action_button, 3)
                            applyTo(constraintLayout)
                        }
                        // The next progress state restores the saved constraints.
                        constraintApplied = false
                    }
                }
            }
        })
        viewModel.bonusChestEvent?.observe(viewLifecycleOwner, Observer { chest: SbaBonusChest? ->
            chest?.let {
                val binding = binding
                if (binding != null) {
                    // Without the profile content layout, no animation dialog is opened.
                    profileBinding?.contentLayout?.run {
                        // Position of the chest inside the profile content, used as the animation start
                        val rect = Rect()
                        binding.chestImageView.getDrawingRect(rect)
                        // Converts the rect from the chest's own coordinates into the profile
                        // content's coordinates. ViewGroup throws if the chest is not a descendant
                        // of that layout.
                        offsetDescendantRectToMyCoords(binding.chestImageView, rect)
                        SbaAnimDialogNavCmd(SbaAnimBundle(rect.top, rect.left, it)).execute(this@SbaBonusFragment)
                    }
                }
            }
        })
    }

    /**
     * The listener can be called for any chest, so calls for other levels are ignored.
     */
    override fun showClosedChest(chest: SbaBonusChest) {
        if (this.chest != chest) {
            return
        }
        viewModel.sbaBridge.dismissChest()
        viewModel.isUpdatingBonus.value = false
        changeVisibility(View.VISIBLE, binding?.chestImageView)
    }

    override fun showOpenedChest(chest: SbaBonusChest) {
        if (this.chest != chest) {
            return
        }
        // INVISIBLE keeps the image's layout space, so nothing shifts while the chest is hidden.
        changeVisibility(View.INVISIBLE, binding?.chestImageView)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The saved constraints belong to the destroyed view. Clearing them makes the next view
        // take a fresh copy, starting from the uncollapsed state.
        constraintSet = null
        constraintApplied = true
    }

    companion object {
        private const val BUNDLE_ARGUMENT_LEVEL_NUMBER = "level_number"
    }
}
