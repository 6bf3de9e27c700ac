/*
 * Shows a test-widgets screen built on SettingsFormBinding and driven by TestWidgetsViewModel.
 * onBindingCreated attaches listeners to the buttons, check boxes, error view and text views, and
 * each listener gets the fragment so its events come back here. attachChildControllers observes
 * the view model's state and writes it into the same views. handleAction turns actions into toast
 * requests or navigation, and navigation commands always run against this fragment.
 * createRootController passes the view model to the base class.
 */
package com.welteza.app.ui.branoRelFlow

import actions.Action
import actions.ActionListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.ui.base3.BaseFragment
import app.ui.base3.BaseViewModel
import com.welteza.app.kz.R
import com.welteza.app.model.CustomLinkify
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.NavCmd
import app.actions.UrlClickMovementMethod
import app.binding.SettingsFormBinding
import talnevo.FullFilterCheckListener
import talnevo.SwitchCheckListener
import app.userheader.NavCmdEvents
import org.koin.androidx.viewmodel.ext.android.viewModel
import branorel.CaptchaTokenCopyListener
import branorel.CaptchaTokenLongClickListener
import branorel.CycleButtonActionListener
import branorel.CycleButtonClickListener
import branorel.CycleButtonPressListener
import branorel.CycleButtonTapListener
import branorel.CycleButtonTextClickListener
import branorel.CycleButtonViewListener
import branorel.ShowCaptchaDialogClickListener
import branorel.TestFlagBListener
import branorel.TestFlagDAltListener
import branorel.TestFlagDListener
import branorel.TestFlagEListener
import branorel.TestFlagSwitchListener
import branorel.TestWidgetsViewModel
import ui.listener.CheckedChangeListener
import util.HtmlUtils
import util.ThemeUtils
import util.ViewKt
import app.common.util.ViewUtils

class BranoRelFragment : BaseFragment<SettingsFormBinding>(), ActionListener, NavCmdEvents {

    /**
     * Resolved by Koin's viewModel delegate, so one instance lives in the fragment's
     * ViewModelStore and is also the root controller returned below.
     */
    val testViewModel: TestWidgetsViewModel by viewModel()

    /**
     * Lazy, so KoinHelper is read only when the first state with a resolvable link colour arrives.
     */
    private val customLinkify: CustomLinkify by lazy {
        KoinHelper.customLinkify
    }

    override fun getScreen(): Screen {
        return Screen.TEST_WIDGETS
    }

    /**
     * The tag is ignored, and every command executes with this fragment as its host.
     */
    override fun openNavCmd(tag: String?, navCmd: NavCmd) {
        navCmd.execute(this)
    }

    override fun attachChildControllers() {
        super.attachChildControllers()
        // Observing with viewLifecycleOwner ties the observer to the view's lifetime, and binding
        // is still checked because it may be null. If stateLiveData is null, nothing is observed
        // and the views keep their layout defaults.
        testViewModel.stateLiveData?.observe(viewLifecycleOwner, Observer { state ->
            if (state != null) {
                val currentBinding = binding
                if (currentBinding != null) {
                    val buttonsState = state.button
                    // All six buttons bind the same loadingButtonModel, so they always show one
                    // shared state.
                    currentBinding.loadingButton1.bindModel(buttonsState.loadingButtonModel, true)
                    currentBinding.loadingButton2.bindModel(buttonsState.loadingButtonModel, true)
                    currentBinding.loadingButton3.bindModel(buttonsState.loadingButtonModel, true)
                    currentBinding.loadingButton4.bindModel(buttonsState.loadingButtonModel, true)
                    currentBinding.loadingButton5.bindModel(buttonsState.loadingButtonModel, true)
                    currentBinding.loadingButton6.bindModel(buttonsState.loadingButtonModel, true)
                    // Flags from the state are written back into the check boxes whose listeners,
                    // set in onBindingCreated, report changes to them.
                    ViewUtils.applyChecked(currentBinding.checkBoxTwo, buttonsState.isLoading)
                    ViewUtils.applyChecked(currentBinding.firstCheckBox, buttonsState.isEnabled)
                    ViewUtils.applyChecked(currentBinding.checkBoxSeven, buttonsState.viewClickable)
                    currentBinding.errorView.setViewState(state.testSettings.dialogParams)
                    // If the colorLink theme attribute does not resolve, both captionText and
                    // footerText keep whatever text they last had.
                    val linkColors = ThemeUtils.resolveColorStateList(context, R.attr.colorLink)
                    if (linkColors != null) {
                        val linkColor = linkColors.defaultColor
                        val linkifyState = state.linkify
                        // The fragment is passed along so events from the generated links reach
                        // it.
                        val linkifiedText = customLinkify.addLinks(linkifyState.roundedTitle, linkColor, this)
                        ViewUtils.applyCharSequence(currentBinding.captionText, linkifiedText)
                        // formattedTitle is flattened to a String and parsed as HTML first, so
                        // links are added on top of the HTML spans.
                        val linkifiedHtmlText = customLinkify.addLinks(
                            HtmlUtils.fromHtml(linkifyState.formattedTitle.toString()),
                            linkColor,
                            this
                        )
                        ViewUtils.applyCharSequence(currentBinding.footerText, linkifiedHtmlText)
                    }

                    val captchaState = state.captchaViewState
                    // Each captcha state emission is logged under this fixed tag.
                    logger.logWithTag("viewState = $captchaState", "WEB_VIEW_CAPTCHA_DEBUG_TAG")
                    ViewUtils.applyText(currentBinding.titleText, captchaState.tokenTW.unwrap())
                }
            }
        })
    }

    override fun onBindingCreated(binding: SettingsFormBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        ViewKt.setOnClickAction(binding.loadingButton1, CycleButtonClickListener(this))
        ViewKt.setOnClickAction(binding.loadingButton2, CycleButtonTextClickListener(this))
        ViewKt.setOnClickAction(binding.loadingButton3, CycleButtonTapListener(this))
        ViewKt.setOnClickAction(binding.loadingButton4, CycleButtonPressListener(this))
        ViewKt.setOnClickAction(binding.loadingButton5, CycleButtonViewListener(this))
        ViewKt.setOnClickAction(binding.loadingButton6, CycleButtonActionListener(this))
        binding.checkBoxTwo
                .setOnCheckedChangeListener(SwitchCheckListener(1, this))
        binding.firstCheckBox
                .setOnCheckedChangeListener(
                        FullFilterCheckListener(
                                1, this))
        binding.checkBoxSeven
                .setOnCheckedChangeListener(
                        CheckedChangeListener(2, this))
        binding.errorView.setActionListener(this)
        binding.checkBoxThree.setOnCheckedChangeListener(TestFlagBListener(this))
        binding.checkBoxFive.setOnCheckedChangeListener(TestFlagDListener(this))
        val checkBoxSix = binding.checkBoxSix
        checkBoxSix.setOnCheckedChangeListener(TestFlagDAltListener(this))
        checkBoxSix.setOnCheckedChangeListener(TestFlagSwitchListener(0, this))
        binding.checkBoxFour.setOnCheckedChangeListener(TestFlagEListener(this))
        val footerText = binding.footerText
        // This movement method makes the spans in footerText react to clicks, while a long click
        // on the text goes to CaptchaTokenCopyListener.
        footerText.movementMethod = UrlClickMovementMethod(activity)
        footerText.setOnLongClickListener(CaptchaTokenCopyListener(binding, this))
        ViewKt.setOnClickAction(binding.actionButton, ShowCaptchaDialogClickListener(this))
        binding.titleText.setOnLongClickListener(CaptchaTokenLongClickListener(binding, this))
    }

    /**
     * ResIdAction ids 4100 and 123456 both request a toast with 0L, while 1234567 requests one
     * with 1000L. Other ids, and any action types not listed here, are ignored. An ActionGroup is
     * handled by recursing over its actions in order, so nested groups are flattened the same way.
     */
    override fun handleAction(action: Action) {
        if (action is Action.ResIdAction) {
            when (action.id) {
                4100 -> testViewModel.showTestToast(0L)
                123456 -> testViewModel.showTestToast(0L)
                1234567 -> testViewModel.showTestToast(1000L)
            }
        } else if (action is Action.SupportChatAction) {
            action.navCmd.execute(this)
        } else if (action is Action.ActionGroup) {
            for (nestedAction in action.actions) {
                handleAction(nestedAction)
            }
        }
    }

    /**
     * Passing false leaves attaching the inflated view to the container up to the fragment
     * framework.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SettingsFormBinding {
        return SettingsFormBinding.inflate(inflater, container, false)
    }

    override fun createRootController(): BaseViewModel {
        return testViewModel
    }

    companion object {
        const val EMPTY_ID = 0
    }
}
